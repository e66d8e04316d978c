package com.jalromex.sleepstories.data.filters

import io.reactivex.rxjava3.functions.Function

/** An RxJava mapping function that hands each value to function and returns its result. */
class FunctionAdapter(private val function: (Nothing) -> Any?) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (function as (Any?) -> Any)(value)
}
