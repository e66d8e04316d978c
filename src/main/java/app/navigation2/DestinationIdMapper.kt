package app.navigation2

import androidx.navigation.NavDestination
import scroll.ListScrollState

class DestinationIdMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as NavDestination).id
        else -> {
            // Restores the state from its saved pair of integers
            val values = p1 as List<*>
            // The list needs at least two numbers; for example [3, 120] gives ListScrollState(3,
            // 120).
            ListScrollState((values[0] as Number).toInt(), (values[1] as Number).toInt())
        }
    }

}
