/*
 * Collector for the player's state flow: each emission is logged, then the mini player is
 * refreshed.
 */
package app.navigation3

import app.playback.PlayerState

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PlayStateCollector(
    private val viewModel: MainActivityViewModel,
) : FlowCollector<PlayerState> {
    override suspend fun emit(value: PlayerState) {
        Timber.tag(viewModel.tag).d("play state changed: %s", value.name)
        // The state sent on comes from stateOutput; value is only logged.
        viewModel.notifyPlaybackChanged()
    }
}
