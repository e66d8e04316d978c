/*
 * Records one item's layout geometry into shared float states each time its positioning callback
 * fires. The first call that finds no selected item claims the selection for this item and stores
 * its centre in root coordinates as the anchor. Whenever ballColor holds this item's bottom image,
 * the call also stores the root top-left corner, the size and the far corner. Both blocks may run
 * in the same call.
 */
package app.matching

import positioning.WindowStateValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class InitialPositionUpdater(
    val item: MatchedItem,
    val selectedItem: MutableState<Any?>,
    val anchorX: MutableFloatState,
    val anchorY: MutableFloatState,
    val ballColor: MutableState<Any?>,
    val startX: MutableFloatState,
    val startY: MutableFloatState,
    val endX: MutableFloatState,
    val endY: MutableFloatState,
    val bottomX: MutableFloatState,
    val bottomY: MutableFloatState
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Geometry values are packed longs with x in the high 32 bits and y in the low 32. The
        // localToRoot halves are read as float bits, while the size halves are read as whole
        // integers.
        val windowState = obj as WindowStateValue
        if (selectedItem.value == null) {
            selectedItem.value = item
            // Root position plus half of the whole-pixel size (integer division)
            val startVal = Float.fromBits((windowState.localToRoot(0L) shr 32).toInt())
            val widthVal = (windowState.size() shr 32).toInt()
            // For example, a root x of 10.5 and a width of 81 give 10.5 + 40 = 50.5.
            val centerX = startVal + (widthVal / 2)
            anchorX.setFloat(centerX)
            
            // This local shadows the startY property only inside this block, so the later
            // startY.setFloat writes the property.
            val startY = Float.fromBits((windowState.localToRoot(0L) and 0xFFFFFFFFL).toInt())
            val heightVal = (windowState.size() and 0xFFFFFFFFL).toInt()
            val centerY = startY + (heightVal / 2)
            anchorY.setFloat(centerY)
        }
        if (ballColor.value == item.getBottomImage()) {
            startX.setFloat(Float.fromBits((windowState.localToRoot(0L) shr 32).toInt()))
            startY.setFloat(Float.fromBits((windowState.localToRoot(0L) and 0xFFFFFFFFL).toInt()))
            val widthVal = (windowState.size() shr 32).toInt().toFloat()
            endX.setFloat(widthVal)
            val heightVal = (windowState.size() and 0xFFFFFFFFL).toInt().toFloat()
            endY.setFloat(heightVal)
            
            // Far corner: root position plus size
            val targetX = Float.fromBits((windowState.localToRoot(0L) shr 32).toInt()) + (windowState.size() shr 32).toInt()
            bottomX.setFloat(targetX)
            val targetY = Float.fromBits((windowState.localToRoot(0L) and 0xFFFFFFFFL).toInt()) + (windowState.size() and 0xFFFFFFFFL).toInt()
            bottomY.setFloat(targetY)
        }
        return Unit
    }
}
