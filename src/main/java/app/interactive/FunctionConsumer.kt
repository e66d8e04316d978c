package app.interactive

import com.jalromex.sleepstories.data.DataCacheManager
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer

/**
 * Exposes a Kotlin function as an Rx [BiFunction] building [DisabledLandingData]
 * or as an Rx [Consumer].
 */
class FunctionConsumer(val target: Function<*>) : BiFunction<Any, Any, DisabledLandingData>, Consumer<Any> {

    /**
     * The target must take one argument, and its result is ignored.
     */
    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit)(t)
    }

    /**
     * Only works when the target is a PairFactory with target 0. Anything else fails one of the
     * casts.
     */
    override fun apply(t1: Any, t2: Any): DisabledLandingData =
        (target as PairFactory).invoke(t1, t2) as DisabledLandingData
}
