/*
 * Handles a back press on the add-tracks screen by passing the close-playlist action to the
 * fragment's playlist view model; the callback argument is unused.
 */
package app.playlist.rename

import app.listeners.NextAction
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment
import androidx.activity.OnBackPressedCallback

class AddTracksBackPressCallback(private val fragment: AddTracksToCustomPlaylistFragment) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        this.fragment.playlistViewModel.handleNextAction(NextAction.CLOSE_SHOW_PLAYLIST)
    }
}
