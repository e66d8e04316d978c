package app.navigation3

import app.media.PlayerTracks

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * The track data goes unused. Each emission only triggers a mini-player refresh.
 */
class TracksChangedCollector(private val viewModel: MainActivityViewModel) : FlowCollector<PlayerTracks> {
    override suspend fun emit(value: PlayerTracks) {
        Timber.tag(viewModel.tag).d("tracks changed")
        viewModel.notifyPlaybackChanged()
    }
}
