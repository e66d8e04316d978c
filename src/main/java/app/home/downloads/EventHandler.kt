/*
 * Handles one of four events chosen by kind, casting origin and value to the types that branch
 * needs. Kind 0 updates the downloaded-stories view model from a Result2. Kind 1 opens a rented
 * story with fixed library and rented-playlist origins. Kind 2 requests notification permission.
 * Any other kind forwards an already built selection from the recently-played screen to the main
 * activity.
 */
package app.home.downloads

import android.os.Build
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.content.RecentlyPlayedFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.rentals.RentalsFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import app.settings.Result2
import app.home.LoadState
import d.a
import y5.Y

class EventHandler(
    @JvmField val kind: Int,
    @JvmField val origin: Any,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val viewModel = origin as DownloadedStoriesViewModel
                val result = value as Result2<*>
                // Success passes result.value to busyState and reloads the stories. Loading sets
                // the loading state. Any other result emits a refresh event and also reloads.
                when {
                    result.isSuccess -> {
                        viewModel.busyState.i(result.value as Boolean?)
                        viewModel.loadStories()
                    }
                    result.isLoading -> {
                        viewModel.loadingState.i(LoadState.LOADING)
                    }
                    else -> {
                        viewModel.refreshEvents.i(Unit)
                        viewModel.loadStories()
                    }
                }
            }
            1 -> {
                val mainActivity = (origin as RentalsFragment).Y() as MainActivity
                val selected = value as Story
                // The analytics action and menu origins are fixed here, so every story chosen
                // through this branch is reported as tapped from the rented playlists menu.
                val selectedContentOriginHolder = SelectedContentOriginHolder(
                    story = selected,
                    action = Action.SONG_TAPPED,
                    originMenu = Origin.LibraryMenu,
                    originSubMenu = Origin.RentedPlaylistsMenu,
                )
                mainActivity.onStorySelected(selectedContentOriginHolder)
            }
            2 -> {
                val fragment = origin as BedtimeReminderFragment
                // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions
                // this branch does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null)
                }
            }
            else -> {
                val mainActivity = (origin as RecentlyPlayedFragment).Y() as MainActivity
                // The value already carries its own origin data and is forwarded unchanged.
                val selectedContentOriginHolder = value as SelectedContentOriginHolder
                mainActivity.onStorySelected(selectedContentOriginHolder)
            }
        }
    }
}
