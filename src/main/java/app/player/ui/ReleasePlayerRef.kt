/*
 * Refreshes the view model's playback state, then calls C0 on the media controller if one exists.
 */
package app.player.ui

import app.player.PlayerViewModel
import n6.C0

internal class ReleasePlayerRef(
    private val receiver: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        receiver.refreshPlaybackState()
        receiver.audioPlayer.mediaController?.C0()
    }
}
