/*
 * Bridges a CombineFunction into an RxJava BiFunction. The result is cast to Pair, so a non-Pair
 * result fails with a ClassCastException.
 */
package com.jalromex.sleepstories.data.content

import app.search.CombineFunction

// Adapts a CombineFunction target to RxJava's BiFunction
class ContentPairAdapter(
    val target: Any?
) : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any> {

    override fun apply(o: Any, o1: Any): Any {
        val combine = target as CombineFunction
        return combine.invoke(o, o1) as Pair<*, *>
    }
}
