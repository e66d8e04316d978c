package app.callbacks

import androidx.lifecycle.i
import app.playlist.rename.CustomPlaylistDetailViewModel
import ui.components.Resource

/**
 * Error handler of a save, picked by kind. Kind 3 (AddToPlaylistScreen's) takes a failed update of
 * a CustomPlaylistDetailViewModel's playlist: the error goes out on storiesEvent and replaces the
 * loading state, as a failed result does in PlaylistSaveResponseHandler.
 */
class ErrorCallback(val kind: Int, val target: Any) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val viewModel = target as CustomPlaylistDetailViewModel
        // A null message becomes an empty string for both the event and the state.
        val message = error.message ?: ""
        viewModel.storiesEvent.i(Resource.ContentError(message = message, error = error))
        viewModel.storyState.value = Resource.ContentError(viewModel.playlists, message, error)
    }
}
