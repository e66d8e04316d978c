/*
 * Watches the audio player's commands flow and reloads the view model's story whenever an emitted
 * item's a value differs from the loaded story's id.
 */
package app.player

import n6.a

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import androidx.media3.common.MediaItem

internal class PlayerTracksCollector(
    private val viewModel: PlayerViewModel,
) {

    suspend fun collect() {
        viewModel.audioPlayer.commands.collect(PlayerTracksEmitter(viewModel))
    }

    class PlayerTracksEmitter(
        private val viewModel: PlayerViewModel
    ) : FlowCollector<MediaItem> {

        override suspend fun emit(value: MediaItem) {
            Timber.tag("PlayerViewModelNew").d("player tracks changed")
            val command = value
            val trackId = command.a
            Timber.tag("PlayerViewModelNew").d("Player tracks changed! %s", trackId)
            // With no story loaded, any non-null id counts as a change, and a repeated item for
            // the current story does nothing. rentalPlaylist and storyId are reset before
            // loadStory so that it works from the new id.
            if (viewModel.story?.id != trackId) {
                viewModel.rentalPlaylist = null
                Timber.tag("PlayerViewModelNew")
                    .d("The story has changed, reloading player's story data with new story id")
                viewModel.storyId = trackId
                viewModel.loadStory()
            }
        }
    }
}
