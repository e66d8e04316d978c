/*
 * Copies every Cast connection state from the view model's cleanup source into
 * uiState.castingState, suspending in collect for as long as that flow runs.
 */
package app.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CastStateCollector(
    private val viewModel: PlayerViewModel,
) {

    suspend fun collect() {
        viewModel.cleanup.getConnectionState().collect(CastStateEmitter(viewModel))
    }

    class CastStateEmitter(
        private val viewModel: PlayerViewModel,
    ) : FlowCollector<CastConnectionState> {
        override suspend fun emit(value: CastConnectionState) {
            val connectionState = value
            viewModel.uiState.update { current ->
                current.copy(castingState = connectionState)
            }
        }
    }
}
