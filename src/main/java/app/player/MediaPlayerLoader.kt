/*
 * Connects the audio player, then seeds uiState.isBuffering from sessionOutput using the same
 * equals-one test that PlayerBufferingCollector applies later.
 */
package app.player

import kotlinx.coroutines.flow.update

internal class MediaPlayerLoader(
    private val viewModel: PlayerViewModel,
) {

    suspend fun load() {
        viewModel.audioPlayer.connect()
        viewModel.uiState.update { current ->
            current.copy(isBuffering = viewModel.audioPlayer.sessionOutput.value == 1)
        }
    }
}
