package app.matching

import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import com.zaltevio.interactives.matching.MatchingActivity

/**
 * Kind picks the handler: 0, 1 and 2 are fixed calls; any other value sets the playlist query.
 */
class MatchingActionLambda(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as MatchingActivity).onInteractiveEvent()
            1 -> (target as y0.l2_2).r()
            2 -> (p1 as (p0.a_2) -> Unit).invoke(target as p0.a_2)
            else -> (target as EditPlaylistNameFragment).getViewModel().query = p1 as String
        }
    }
}
