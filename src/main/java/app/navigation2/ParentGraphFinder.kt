package app.navigation2

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

class ParentGraphFinder : Function1<NavDestination, NavGraph?> {
    // Returns the parent graph only when the destination is its start destination
    override fun invoke(p1: NavDestination): NavGraph? {
        val parent = p1.parent
        // Ids are compared, so a nested graph that is its parent's start destination also matches.
        if (parent != null && parent.startDestinationId == p1.id) {
            return parent
        }
        return null
    }

}
