/*
 * Handles the result of saving a story to a custom playlist. Success marks the cache stale and
 * reloads it, posts a message with the story and playlist names, then posts the returned playlist.
 * Failure posts the error message to the stories event and sets the story state to an error
 * holding the current playlists.
 */
package app.playlist.rename

import app.settings.Result2
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import ui.components.Resource
import androidx.lifecycle.i
import androidx.lifecycle.MutableLiveData

class PlaylistSaveResponseHandler(private val viewModel: CustomPlaylistDetailViewModel, private val playlist: BasePlaylist) : Function1<Result2<*>, Unit> {
    override operator fun invoke(result: Result2<*>) {
        val error = result.error
        if (result.isSuccess) {
            this.viewModel.cacheRepository.markCacheStaleAndReload()
            // The playlist passed to the constructor must be a CustomPlaylist, or the cast in this
            // message throws.
            this.viewModel.storiesEvent.i(Resource.Success(
                SuccessMessage(this.viewModel.story.name, (this.playlist as CustomPlaylist).name),
                null, null))
            (this.viewModel.playlistEvent as MutableLiveData<Any?>).i(result.value)
        } else {
            // A failed result without an error changes nothing.
            if (error != null) {
                val message = error.message ?: ""
                this.viewModel.storiesEvent.i(Resource.ContentError(message = message, error = error))
                val stateMessage = error.message ?: ""
                this.viewModel.storyState.value = (Resource.ContentError(this.viewModel.playlists, stateMessage, error))
            }
        }
    }
}
