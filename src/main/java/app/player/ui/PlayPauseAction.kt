package app.player.ui

import app.player.PlayerViewModel

/**
 * Wraps playStory (the play/pause click) as a () -> Unit. Unlike CastClickAction, it does not call
 * onUserInteraction itself.
 */
internal class PlayPauseAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.playStory()
    }
}
