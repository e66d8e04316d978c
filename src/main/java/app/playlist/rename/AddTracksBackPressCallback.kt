package app.playlist.rename

import app.listeners.NextAction
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment
import d.b0_2

class AddTracksBackPressCallback(private val fragment: AddTracksToCustomPlaylistFragment) : Function1<b0_2, Unit> {
    /**
     * Every back press sends CLOSE_SHOW_PLAYLIST to the playlist view model.
     */
    override fun invoke(callback: b0_2) {
        this.fragment.playlistViewModel.handleNextAction(NextAction.CLOSE_SHOW_PLAYLIST)
    }
}
