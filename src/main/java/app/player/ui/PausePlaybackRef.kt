package app.player.ui

import app.player.PlayerViewModel

internal class PausePlaybackRef(
    private val receiver: PlayerViewModel
) : Function0<Unit> {

    /**
     * Playback state is refreshed first; with no player only the refresh happens.
     */
    override fun invoke() {
        receiver.refreshPlaybackState()
        receiver.audioPlayer.player?.B0()
    }
}
