/*
 * Picks one action from an integer type code. Code 0 plays the MatchingActivity success sound.
 * Code 1 removes the playlist id and new-playlist keys from the CustomPlaylistsFragment arguments.
 * Code 2 logs a changed download and reloads stories in DownloadedStoriesViewModel. Any other code
 * publishes a content error to ContentHomeViewModel. Codes 0 and 1 ignore the argument.
 */
package app.matching

import ui.components.Resource
import app.content.ContentHomeViewModel
import app.home.downloads.DownloadedStoriesViewModel
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.zaltevio.interactives.matching.MatchingActivity
import retrofit2.Response
import timber.log.Timber

class ObserverCallback(private val type: Int, private val target: Any?) : (Any?) -> Any? {

	override operator fun invoke(argument: Any?): Any? {
		return when (type) {
			0 -> {
				(target as MatchingActivity).run {
					this.playSuccessSound()
				}
			}
			1 -> {
				(target as CustomPlaylistsFragment).run {
					arguments?.remove("playlist_id_ref")
					// Without this key, the later navigation in MatchingActivityCallback code 2
					// passes false for the new-playlist flag.
					arguments?.remove("is_new_playlist_ref")
					Unit
				}
			}
			2 -> {
				(target as DownloadedStoriesViewModel).run {
					var it: MoshiDownload = argument as MoshiDownload

					Timber.tag(logTag).d("onDownloads Changed, for download %s, state: %s!", it.id, it.downloadState.name)
					// Every download change reloads the full story list, not just the changed
					// entry.
					loadStories()
					Unit
				}
			}
			else -> {
				(target as ContentHomeViewModel).run {
					var it: Throwable? = argument as Throwable?

					Timber.tag("ContentViewModel").d("Error loading")
					// A null argument still yields an error that carries the text "null".
					filteredScreens.value = Resource.ContentError(it.toString())
				}
			}
		}
	}

}
