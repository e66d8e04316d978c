/*
 * Adapts a stored function to the RxJava Consumer and BiFunction interfaces: accept passes its
 * single value to a DispatchingFunction, and apply combines two values through a
 * LandingPageCombiner.
 */
package app.interactive

import com.jalromex.sleepstories.data.onboarding.DispatchingFunction
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

class CallbackAdapter(
    val function: Function<*>,
    val mode: Int
) : BiFunction<Any>, Consumer<Any, Any, Any> {

    override fun accept(t: Any) {
        when (mode) {
            1 -> { (function as DispatchingFunction).invoke(t) }
            else -> { (function as DispatchingFunction).invoke(t) }
        }
    }

    override fun apply(t1: Any, t2: Any): Any {
        return (function as LandingPageCombiner).invoke(t1, t2)
    }
}
