/*
 * Routes one-argument callbacks by tag to a no-argument lambda, the matching activity's
 * celebration sound, or a playlist or downloads view model. Loaded playlist lists update the list
 * state, restore a pending selection and publish a count. Single playlist responses reload the
 * cache on success and then publish the result. Download errors are only logged.
 */
package app.ui

import ui.components.Resource
import app.home.downloads.DownloadedStoriesViewModel
import app.settings.Result2
import app.playlist.rename.CustomPlaylistViewModel
import app.playlist.ui.CustomPlaylistsViewModel
import com.jalromex.sleepstories.data.filters.CustomPlaylistCache
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.zaltevio.interactives.matching.MatchingActivity
import timber.log.Timber

/**
 * One callback that dispatches on `tag`. The target and `p1` must match that tag's casts or a
 * `ClassCastException` is thrown. Any tag other than 0, 1, 3 and 4 is treated as a playlist update
 * result.
 */
class CallbackHandler(
    val tag: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (tag) {
            // p1 is ignored in this branch and in tag 1.
            0 -> {
                (target as () -> Unit).invoke()
                Unit
            }
            1 -> {
                (target as MatchingActivity).playCelebrationSound()
                Unit
            }
            3 -> (target as CustomPlaylistsViewModel).run {
                val playlistCache = p1 as CustomPlaylistCache
                val playlists = playlistCache.customPlaylistsPlaylistsFull
                playlistsState.value = Resource.Success(playlists, null, null)

                // The pending selectedPlaylistId is matched against the fresh list; if no playlist
                // has that id, playlistSelected keeps its previous value.
                val foundPlaylist = playlists.firstOrNull { it.id == this.selectedPlaylistId }
                if (foundPlaylist != null) {
                    playlistSelected.value = foundPlaylist
                }

                // The id is cleared only after the lookup above, so reordering these steps would
                // lose the selection.
                selectedPlaylistId = null
                refreshEvent.value = Unit
                playlistsCount.value = playlists.size
                Unit
            }
            4 -> (target as DownloadedStoriesViewModel).run {
                val e = p1 as Throwable
                // Timber.tag sets a one-shot tag for the next log call on this thread, so these
                // two calls must stay in this order.
                Timber.tag(logTag)
                Timber.e(e)
                Unit
            }
            else -> (target as CustomPlaylistViewModel).run {
                val response = p1 as Result2<CustomPlaylist>
                if (response.isSuccess) {
                    // On success the cache is reloaded and the dismiss event fires before
                    // playlistState is set; a failed response only updates playlistState.
                    cacheRepository.markCacheStaleAndReload()
                    dismissEvent.value = Unit
                }
                playlistState.value = response
                Unit
            }
        }
    }
}
