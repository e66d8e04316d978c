/*
 * Runs one of two callbacks chosen by kind. Kind 0 navigates from the home screen to the playlist
 * viewer when the selected origin holds a playlist, passing the playlist id and the whole holder.
 * A holder with no playlist does nothing. Kind 1 returns a new list of the Interactive items whose
 * type equals the captured type. Other kinds return Unit.
 */
package app.home

import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.InteractiveActivityType
import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import androidx.compose.ui.layout.Placeable

/**
 * kind 0 takes a HomeFragment, 1 an InteractiveActivityType (the filter of
 * InteractivesRepository.getAllInteractivesOfType). Compose's placement lambda that the shrinker
 * merged in is taken out.
 */
class PlaylistAndFilterHandler(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                p1 as SelectedContentOriginHolder
                val playlist = p1.playlist
                if (playlist != null) {
                    val directions = ActionHomeToPlaylistViewer(playlist.id, p1)
                    // findNavController throws if the fragment is not inside a navigation host.
                    target.findNavController().navigate(directions)
                }
                return kotlin.Unit
            }
            1 -> {
                target as InteractiveActivityType
                p1 as List<*>
                // Each element must be an Interactive or the cast throws. An empty input gives an
                // empty list.
                return p1.filter { (it as Interactive).type == target }
            }
            else -> {
                return kotlin.Unit
            }
        }
    }
}
