/*
 * Connects the playback controller, then collects its state flow, turning each player state into
 * the flag for extra mini-player padding. invoke suspends for as long as the collection runs. Each
 * emission is logged under the HomeViewModel tag before the state is updated.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.playback.PlayerState
import timber.log.Timber

class ListenToMediaUpdates(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        viewModel.playbackController.connect()
        viewModel.playbackController.stateFlow.collect(PlayStateCollector(viewModel))
    }

    class PlayStateCollector(
        private val viewModel: HomeViewModel
    ) : FlowCollector<PlayerState> {
        override suspend fun emit(value: PlayerState) {
            val logger = Timber.Forest
            logger.tag("HomeViewModel")
            logger.d("play state changed: %s", value.name)
            // Idle, ended and unknown states clear the padding flag, while paused, buffering and
            // playing set it.
            val state = viewModel.mutableState
            when (value) {
                PlayerState.IDLE,
                PlayerState.ENDED,
                PlayerState.UNKNOWN -> state.update {
                    it.copy(addExtraMiniPlayerPadding = false)
                }
                PlayerState.PAUSED,
                PlayerState.BUFFERING,
                PlayerState.PLAYING -> state.update {
                    it.copy(addExtraMiniPlayerPadding = true)
                }
            }
        }
    }
}
