package app.ui

import app.content.ContentHomeViewModel
import ui.components.Resource
import app.home.downloads.DownloadedStoriesViewModel
import app.network.PlaylistUpdateResponse
import app.playlist.rename.CustomPlaylistViewModel
import app.playlist.ui.CustomPlaylistsViewModel
import app.profiles.ProfilesLoadListener
import com.jalromex.sleepstories.data.filters.CustomPlaylistCache
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCache
import com.zaltevio.interactives.matching.MatchingActivity
import timber.log.Timber

/**
 * One callback that dispatches on `tag`. The target and `p1` must match that tag's casts or a
 * `ClassCastException` is thrown. Any tag other than 0 to 5 is treated as a playlist update
 * response.
 */
class CallbackHandler(
    val tag: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (tag) {
            0 -> {
                (target as () -> Unit).invoke()
                Unit
            }
            1 -> {
                (target as MatchingActivity).playCelebrationSound()
                Unit
            }
            // Returns whatever `onAllProfilesError` returns, not `Unit`.
            2 -> AllProfilesCachingRepository.onAllProfilesError(
                target as ProfilesLoadListener,
                p1 as Throwable
            )
            3 -> (target as CustomPlaylistsViewModel).run {
                val playlistCache = p1 as CustomPlaylistCache
                val playlists = playlistCache.customPlaylistsPlaylistsFull
                playlistsState.value = Resource.Success(playlists, null, null)

                // Reselects the earlier playlist only if it is still in the list. The id is
                // cleared afterwards either way, so a stale id never matches on a later load.
                val foundPlaylist = playlists.firstOrNull { it.id == this.selectedPlaylistId }
                if (foundPlaylist != null) {
                    playlistSelected.value = foundPlaylist
                }

                selectedPlaylistId = null
                refreshEvent.value = Unit
                // Publishes the count of the full list, e.g. 4 playlists give 4.
                cacheManager.size().value = playlists.size
                Unit
            }
            4 -> (target as DownloadedStoriesViewModel).run {
                val e = p1 as Throwable
                // `Timber.tag` applies only to the next log call on this thread, so these two
                // calls must stay together and in this order.
                Timber.tag(logTag)
                Timber.e(e)
                Unit
            }
            5 -> (target as ContentHomeViewModel).run {
                val profile = (p1 as ProfilesCache).profile
                if (profile != null) {
                    filteredScreens.value = profile
                }
                Unit
            }
            else -> (target as CustomPlaylistViewModel).run {
                val response = p1 as PlaylistUpdateResponse
                // Only a successful response reloads and dismisses. The state is updated for
                // failures too.
                if (response.isSuccessful) {
                    repository.markCacheStaleAndReload()
                    dismissEvent.value = Unit
                }
                playlistState.value = response
                Unit
            }
        }
    }
}
