package com.jalromex.sleepstories.data.filters

import io.reactivex.rxjava3.functions.Consumer

/** An RxJava consumer that hands each value to function; kind is the merged class's branch number. */
class ConsumerDispatcher(val kind: Int, private val function: (Nothing) -> Any?) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (function as (Any?) -> Any?)(value)
    }
}
