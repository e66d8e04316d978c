/*
 * Lets one wrapped function act as an RxJava Consumer or BiFunction by casting it, at call time,
 * to the type each role expects.
 */
package app.analytics

import app.settings.ProfileIconsPairFactory
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

class FunctionAdapter(private val function: Function<*>) : Consumer<Any>, BiFunction<Any, Any, Pair<*, *>> {
    override fun accept(t: Any) {
        (function as SummaryUploadSuccessHandler).invoke(t)
    }

    override fun apply(t1: Any, t2: Any): Pair<*, *> {
        return (function as ProfileIconsPairFactory).invoke(t1, t2) as Pair<*, *>
    }
}
