package com.jalromex.sleepstories.data.profiles

import app.ui.StateUpdateHandler
import io.reactivex.rxjava3.functions.Consumer

class ProfileEventConsumer(
    @JvmField val kind: Int,
    @JvmField val first: Any?
) : Consumer<Any> {

    /**
     * Every kind, 1 and 4 included, passes the value to the StateUpdateHandler.
     */
    override fun accept(t: Any) {
        when (kind) {
            1, 4 -> (first as StateUpdateHandler).invoke(t)
            else -> (first as StateUpdateHandler).invoke(t)
        }
    }
}
