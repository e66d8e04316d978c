/*
 * Picks its behavior from getGroupType. 0 returns a TileGroup's type. 1 returns a NavDestination's
 * parent, but only when the destination is that parent's start destination; otherwise it returns
 * null. Any other value returns Unit.
 */
package app.home

import com.jalromex.sleepstories.domain.TileGroup
import androidx.navigation.NavDestination

internal class MultiFunction(private val getGroupType: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (getGroupType) {
            0 -> (p1 as TileGroup).type
            1 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                if (parent == null || parent.startDestinationId != destination.id) null else parent
            }

            else -> Unit
        }
    }
}
