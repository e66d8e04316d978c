/*
 * Picks one action from an integer type code and applies it to one of four targets. Code 0 sets up
 * a MatchingActivity: it builds the Compose content from the sound flag, then subscribes each
 * view-model stream to its own handler, wrapped in ChangedObserver with the activity as owner.
 * Code 2 opens a playlist viewer from CustomPlaylistsFragment, and code 3 refreshes the
 * downloaded-stories adapter. Any other code, 1 included, hides the soft keyboard for
 * EditPlaylistNameFragment.
 */
package app.matching

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import ui.components.DisposableUtils
import app.ui.CallbackHandler as UiCallbackHandler
import app.ui.StateUpdateHandler
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import com.zaltevio.interactives.matching.MatchingActivity
import com.zaltevio.interactives.matching.MatchingActivity.ChangedObserver
import library.nav.createPlaylistViewerAction

class MatchingActivityCallback(private val type: Int, private val target: Any?) : (Any?) -> Any? {

	override operator fun invoke(argument: Any?): Any? {
		return when (type) {
			0 -> {
				(target as MatchingActivity).run {
					var soundOn: Boolean = argument as Boolean

					setContent {
						MatchingContent(
							this,
							soundOn
						).invoke(currentComposer, 0)
					}

					// Audio changes go through CallbackHandler code 0, which sets the background
					// music.
					viewModel.audioSubject.observe(
						this,
						ChangedObserver(CallbackHandler(0, target))
					)

					// Success events go through ObserverCallback code 0, which plays the success
					// sound.
					viewModel.successSoundEvent.observe(
						this,
						ChangedObserver(ObserverCallback(0, target))
					)

					viewModel.matchingActionEvent.observe(
						this,
						ChangedObserver(MatchingActionLambda(0, target))
					)

					viewModel.uiCallbackEvent.observe(
						this,
						ChangedObserver(UiCallbackHandler(1, target))
					)

					viewModel.matchedItemEvent.observe(
						this,
						ChangedObserver(MatchedItemCallback(target))
					)

					viewModel.stateUpdateEvent.observe(
						this,
						ChangedObserver(StateUpdateHandler(1, target))
					)

					viewModel.timerState.observe(
						this,
						ChangedObserver(MatchingTimerCallback(0, target))
					)
				}
			}
			2 -> {
				(target as CustomPlaylistsFragment).run {
					var playlist: CustomPlaylist = argument as CustomPlaylist

					// The new-playlist flag falls back to false when the fragment has no arguments
					// or the key is absent, as it is after ObserverCallback code 1 removes it.
					findNavController(this).navigate(
						createPlaylistViewerAction(
							playlist.id,
							true,
							arguments?.getBoolean("is_new_playlist_ref") ?: false
						)
					)
				}
			}
			3 -> {
				(target as DownloadedStoriesFragment).run {
					var stories: List<Story> = argument as List<Story>

					adapter.stories = stories
					// Every row is redrawn because the whole list was replaced.
					adapter.notifyDataSetChanged()
				}
			}
			else -> {
				(target as EditPlaylistNameFragment).run {
					// The view may be null; the keyboard is then hidden only through the
					// activity's focused view.
					var it: View? = argument as View?

					it?.let { DisposableUtils.hideKeyboard(it) }
					(activity?.currentFocus)?.let { currentFocus ->
						val imm =
							activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
						// This step is skipped when there is no activity, no focused view or no
						// input service.
						imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
					}
					Unit
				}
			}
		}
	}

}
