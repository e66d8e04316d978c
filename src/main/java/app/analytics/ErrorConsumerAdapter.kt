package app.analytics

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for an Rx subscription: hands the error to the wrapped one-argument function.
 */
class ErrorConsumerAdapter(private val variant: Int, private val target: Any) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(t)
    }
}
