/*
 * Picks one action from an integer type code and applies it to the argument. Code 0 gives a string
 * to a MatchingActivity as its background music. Any other code keeps only the stories that also
 * appear in the download repository, publishes them to a DownloadedStoriesViewModel and marks
 * loading finished. The target is cast to the class each branch expects, so a type code paired
 * with the wrong target throws a cast exception.
 */
package app.matching

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalConfiguration
import app.home.LoadState
import app.home.downloads.DownloadedStoriesViewModel
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.shared.ui.RemovePlaylistDialog
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.zaltevio.interactives.matching.MatchingActivity
import retrofit2.Response

class CallbackHandler(private val type: Int, private val target: Any?) : (Any?) -> Any? {

	override operator fun invoke(argument: Any?): Any? {
		return when (type) {
			0 -> {
				(target as MatchingActivity).run {
					var backgroundMusic: String = argument as String

					setBackgroundMusic(backgroundMusic)
				}
			}
			else -> {
				(target as DownloadedStoriesViewModel).run {
					var stories: List<Story> = argument as List<Story>

					val downloadedStories: MutableList<Story> = ArrayList()
					val downloads = downloadRepository.getDownloads()
					// The output follows download order, not story order: downloads [a, b] and
					// stories [b, a, c] give [a, b]. A repeated id in either list adds the story
					// more than once.
					for (download in downloads) {
						for (story in stories) {
							if (download.id == story.id) {
								downloadedStories.add(story)
							}
						}
					}
					// The filtered list is published before the state flips to FINISHED.
					this.stories.value = downloadedStories
					loadingState.value = LoadState.FINISHED
				}
			}
		}
	}

}
