package app.playlist.details

import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.library.playlist.PlaylistState

/**
 * The unlock button's click (written from its caller, PlaylistUnlockContent): the view model
 * starts the rental's purchase in the fragment's activity.
 */
class PlaylistUnlockClickLambda(
    val state: PlaylistState,
    val fragment: PlaylistDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPlayerEvent(fragment.requireActivity())
    }
}
