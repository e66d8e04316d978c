package app.di2

import com.jalromex.sleepstories.data.IterableUriManager

class IterableUriManagerFactory : Function2<Any, Any, Any?> {
    /**
     * Takes no dependencies; scope and parameters are ignored, and each invocation builds a new
     * instance.
     */
    override operator fun invoke(p1: Any, p2: Any): Any? = IterableUriManager()
}
