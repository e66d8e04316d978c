/*
 * Callback run with a slot's layout coordinates. It reports a position to onPositioned only for
 * the slot whose item id equals the selected item's id.
 */
package app.pelvitor

import f1.y
import s2.Z

import androidx.compose.ui.geometry.Offset
import android.content.Context
import androidx.compose.runtime.MutableState
import s2.LayoutCoordinates
import ui.components.toPixels
import app.melvoria.MoshlingImage

class SelectedItemCallback(
    private val selectedItemState: MutableState<MoshlingImage?>,
    private val items: List<MoshlingImage>,
    private val index: Int,
    private val onPositioned: (Float, Float) -> Unit,
    private val sizeConfig: ItemSlotsSize,
    private val context: Context,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        // The icon size is converted with toPixels so it matches the layout's pixel values.
        val iconSize = sizeConfig.iconSize
        // Only the selected item reports its centre, moved back by half the icon size
        if (selectedItemState.value?.id == items.getOrNull(index)?.id) {
            // Example: x of 100 from Z, slot width 60 and an icon of 24 px give 100 + 30 − 12 =
            // 118. The y value is worked out the same way from the height.
            onPositioned(
                it.Z(Offset.Zero).x + it.size.width / 2f - iconSize.toPixels(context) / 2f,
                it.Z(Offset.Zero).y + it.size.height / 2f - iconSize.toPixels(context) / 2f,
            )
        }
    }
}
