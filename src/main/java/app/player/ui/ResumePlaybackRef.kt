/*
 * Calls the view model's toggleFavorite when invoked and returns its result.
 */
package app.player.ui

import app.player.PlayerViewModel

internal class ResumePlaybackRef(
    private val receiver: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() =
        receiver.toggleFavorite()
}
