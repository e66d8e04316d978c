package app.player.ui

import app.player.PlayerViewModel

/**
 * Wraps playPauseClicked as a () -> Unit. Unlike CastClickAction, it does not call
 * onUserInteraction itself.
 */
internal class PlayPauseAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.playPauseClicked()
    }
}
