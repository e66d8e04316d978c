package app.home

import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.domain.InteractiveActivityType
import com.jalromex.sleepstories.ui.home.HomeFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import s2.u1_2

class PlaylistAndFilterHandler(val kind: Int, val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = captured
        when (kind) {
            0 -> {
                target as HomeFragment
                p1 as SelectedContentOriginHolder
                val playlist = p1.playlist
                // Without a playlist, no navigation takes place.
                if (playlist != null) {
                    // The whole holder travels with the directions next to the playlist id.
                    val directions = PlaylistNavDirections(playlist.id, p1)
                    target.findNavController().navigate(directions)
                }
                return kotlin.Unit
            }
            1 -> {
                target as InteractiveActivityType
                p1 as List<*>
                return InteractivesRepository.filterByType(target, p1)
            }
            else -> {
                target as ArrayList<*>
                p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val size = target.size
                // Each element is passed with both trailing arguments 0; an element that is not a
                // u1_2 throws ClassCastException.
                for (i in 0 until size) {
                    val element = target.get(i)
                    s2.Placements.place(p1, element as u1_2, 0, 0)
                }
                return kotlin.Unit
            }
        }
    }
}
