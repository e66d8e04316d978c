/*
 * Picks a one-argument callback by `kind`. Kind 0 hands a suggestions response and a completion
 * callback to the suggestions cache repository. Kind 1 calls `a` on the holder with the view and
 * then builds an x3_2 from both. Any other kind runs an optional action and then an optional
 * controller call.
 */
package com.jalromex.sleepstories.data.filters

import android.view.View
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistsSuggestionsResponse
import layout.x3_2
import layout.y3_2
import v2.q3_2

class ActionFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> CustomPlaylistsSuggestionsCacheRepository.onSuggestionsResponse(target as CustomPlaylistsSuggestionsCacheRepository, extra as Function0<*>, p1 as CustomPlaylistsSuggestionsResponse)
            1 -> {
                val holder = target as y3_2
                val view = extra as View
                holder.a(view)
                x3_2(holder, view)
            }
            else -> {
                // Both casts are nullable, so a missing action or controller is skipped rather
                // than failing, and the action always runs before the controller.
                val onAction = extra as Function0<*>?
                val keyboardController = target as q3_2?
                onAction?.invoke()
                keyboardController?.b()
                Unit
            }
        }
    }

    /**
     * Fixes kind to 2, storing the controller as `target` and the action as `extra`.
     */
    constructor(onAction: Function0?, keyboardController: q3_2?) : this(2, keyboardController, onAction)
}
