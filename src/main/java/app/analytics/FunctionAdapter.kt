package app.analytics

import app.settings.ProfileIconsPairFactory
import sn.c_2
import sn.g_2

/**
 * Each method casts the wrapped function to a different type, so it throws ClassCastException
 * unless the function matches the method called.
 */
class FunctionAdapter(private val function: Function<*>) : g_2<Any>, c_2<Any, Any, Pair<*, *>> {
    override fun accept(t: Any) {
        (function as SummaryUploadSuccessHandler).invoke(t)
    }

    override fun apply(t1: Any, t2: Any): Pair<*, *> {
        return (function as ProfileIconsPairFactory).invoke(t1, t2) as Pair<*, *>
    }
}
