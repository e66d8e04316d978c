package app.matching

import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import com.zaltevio.interactives.matching.MatchingActivity

/**
 * Kind picks the handler: 0 is a fixed call; any other value sets the playlist query.
 */
class MatchingActionLambda(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as MatchingActivity).onInteractiveEvent()
            else -> (target as EditPlaylistNameFragment).viewModel.query = p1 as String
        }
    }
}
