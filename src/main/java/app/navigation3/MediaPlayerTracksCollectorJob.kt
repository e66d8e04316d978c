/*
 * Collects media item changes from the commands flow and refreshes the mini player for each one,
 * ignoring the item itself.
 */
package app.navigation3

import androidx.media3.common.MediaItem

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class TracksChangedCollector(private val viewModel: MainActivityViewModel) : FlowCollector<MediaItem> {
    override suspend fun emit(value: MediaItem) {
        Timber.tag(viewModel.tag).d("tracks changed")
        viewModel.notifyPlaybackChanged()
    }
}
