/*
 * Goes through placeables in array order, pairing each one with the outPosition entry at the same
 * index. A child's own crossAxisAlignment, taken from its RowColumnParentData, is used first;
 * otherwise policy.verticalAlignment applies.
 */
package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

// Places each child at its main-axis position and aligns it on the cross axis.
class RowColumnPlacer(
    val placeables: Array<Placeable?>,
    val policy: RowColumnData,
    val crossAxisLayoutSize: Int,
    val outPosition: IntArray
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var index = 0
        for (placeable in placeables) {
            val next = index + 1
            // Every slot must already be filled, because a null entry throws NullPointerException
            // here.
            placeable!!
            val parentData = placeable.parentData
            // Parent data of any other type is treated as having no alignment of its own.
            val data = parentData as? RowColumnParentData
            val crossAxisAlignment = data?.crossAxisAlignment
            val crossAxisPosition = if (crossAxisAlignment != null) {
                // The layout direction is always Ltr here.
                crossAxisAlignment.align(crossAxisLayoutSize, placeable.height, LayoutDirection.Ltr)
            } else {
                policy.verticalAlignment.align(placeable.height, crossAxisLayoutSize)
            }
            Placeable.PlacementScope.place(scope, placeable, outPosition[index], crossAxisPosition)
            index = next
        }
    }
}
