/*
 * Waits six seconds, then calls setLoading(false) only if the overlay shows and media is playing.
 */
package app.player

import kotlinx.coroutines.delay

internal class UserInteractionTimerReset(private val viewModel: PlayerViewModel) {

    suspend fun run() {
        delay(6000L)
        // A null controller counts as not playing.
        if (viewModel.uiState.value.showPlayerOverlay && viewModel.audioPlayer.mediaController?.isPlaying() == true) {
            viewModel.setLoading(false)
        }
    }
}
