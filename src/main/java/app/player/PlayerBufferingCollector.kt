/*
 * Mirrors each sessionOutput value into uiState.isBuffering, which is true only for 1, so null or
 * any other value clears it. update retries on contention, so uiState fields written concurrently
 * elsewhere are kept.
 */
package app.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PlayerBufferingCollector(
    private val viewModel: PlayerViewModel,
) {

    suspend fun collect() {
        viewModel.audioPlayer.sessionOutput.collect(PlayerBufferingEmitter(viewModel))
    }

    class PlayerBufferingEmitter(
        private val viewModel: PlayerViewModel,
    ) : FlowCollector<Int?> {

        override suspend fun emit(value: Int?) {
            val state = value
            viewModel.uiState.update { current ->
                current.copy(isBuffering = state == 1)
            }
        }
    }
}
