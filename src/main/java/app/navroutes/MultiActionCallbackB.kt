/*
 * Callback that dispatches on kind: 0 marks profile loading as ERROR, 1 invalidates the content
 * rect of the text menu's action mode when one is showing, and any other kind closes the playlist.
 * p1 is ignored in every branch.
 */
package app.navroutes

import app.ui2.LoadState
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import app.listeners.NextAction
import ui.textmenu.TextContextMenuController

class MultiActionCallbackB(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = target as ProfilesViewModel
                vm.loadingStatus.value = LoadState.ERROR
            }

            1 -> {
                (target as TextContextMenuController).actionMode?.invalidateContentRect()
            }

            else -> {
                val fragment = target as SearchForTracksFragment
                fragment.playlistViewModel.onNextAction(NextAction.CLOSE_SHOW_PLAYLIST)
            }
        }

    }
}
