package functions

import app.playlist.rename.CustomPlaylistsViewModel
import app.settings.Result2
import androidx.lifecycle.i
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist

/**
 * The success handler of a playlist created without a story (the create-playlist screen's binding
 * builds it with kind 2 and its view model); the playlist created with a story goes to
 * ActivityLaunchLambda, which does the same.
 */
class PlaylistCreatedCallback(val kind: Int, val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val viewModel = target as CustomPlaylistsViewModel
        @Suppress("UNCHECKED_CAST")
        val result = p1 as Result2<CustomPlaylist>
        // The cache is marked stale only on success; the result is posted in both cases.
        if (result.isSuccess) {
            viewModel.cacheRepository.markCacheStaleAndReload()
        }
        viewModel.playlistState.i(result)
        return Unit
    }
}
