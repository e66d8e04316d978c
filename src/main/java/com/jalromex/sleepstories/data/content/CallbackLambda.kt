package com.jalromex.sleepstories.data.content

/** A click callback that hands on to [callback] (the [kind] tells the call sites apart). */
class CallbackLambda(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
