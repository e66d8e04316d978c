/*
 * Reacts to every player state change by logging the state's name and calling syncPlaybackState.
 * The emitted state is used only in the log and is not passed on, and collect suspends while the
 * state flow runs.
 */
package app.player

import app.playback.PlayerState
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStateCollector(
    private val viewModel: PlayerViewModel,
) {

    suspend fun collect() {
        viewModel.audioPlayer.stateFlow.collect(PlayerStateEmitter(viewModel))
    }

    class PlayerStateEmitter(
        private val viewModel: PlayerViewModel,
    ) : FlowCollector<PlayerState> {

        override suspend fun emit(value: PlayerState) {
            Timber.tag("PlayerViewModelNew").d("player state changed: %s", value.name)
            viewModel.syncPlaybackState()
        }
    }
}
