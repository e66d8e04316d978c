// Facade for androidx.compose.ui.layout.Placeable.PlacementScope's placement members, which the
// callers call statically as Placeable.a_2.<letter>(scope, placeable, ...): `p` is placeRelative(x, y)
// and `y` is place(x, y). No call site tells the two apart (both place at 0, 0), so the letters
// follow the order of PlacementScope's declarations (placeRelative before place), the order that
// also gives its with-layer forms `A` (placeRelativeWithLayer) and `F` (placeWithLayer), as the
// pager's vertical/horizontal item placement shows.
package s2

import androidx.compose.ui.layout.Placeable

object Placements {
    /** `p`: placeRelative(x, y) */
    @JvmStatic
    fun placeRelative(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    /** `y`: place(x, y) */
    @JvmStatic
    fun place(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.place(x, y) }
}
