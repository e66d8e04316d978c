/*
 * One-argument function. Kind 0 passes a Pair to ContentCombinedRepository.handleContentPair. Kind
 * 1 renders PlaylistDetailsHeader with the given String into the fragment's ComposeView. Any other
 * kind forwards an interaction event to MelvoRiaActivity.
 */
package com.jalromex.sleepstories.data.content

import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.zaltevio.interactives.melvoria.MelvoRiaActivity

import app.databinding.PlaylistDetailsBindingBase

import playlist.PlaylistDetailsHeader

import v2.c4_2

// One-argument function whose body is selected by [kind]
class ContentUnaryHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return ContentCombinedRepository.handleContentPair(
                target as ContentCombinedRepository,
                o as Pair<*, *>
            )
            1 -> {
                val fragment = target as PlaylistDetailsFragment
                val text = o as String
                val composeView = (fragment.requireBinding() as PlaylistDetailsBindingBase).composeView
                // The composition strategy is set before setContent, so it governs when this
                // composition is disposed.
                composeView.setViewCompositionStrategy(c4_2.b_2.a)
                composeView.setContent {
                    PlaylistDetailsHeader(text)
                }
                return Unit
            }
            else -> {
                (target as MelvoRiaActivity).onInteractionEvent()
                return Unit
            }
        }
    }
}
