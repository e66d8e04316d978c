package app.interactive

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Exposes a Kotlin function as an Rx [Function] producing a [SingleSource]
 * or as an Rx [Consumer].
 */
class ActionMapper(val target: (Any?) -> Any?) : Function<Any, SingleSource<Any>>, Consumer<Any> {

    /**
     * Throws ClassCastException here when the target's result isn't a SingleSource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any> = target(t) as SingleSource<Any>

    /**
     * The target's return value is discarded.
     */
    override fun accept(t: Any) {
        target(t)
    }
}
