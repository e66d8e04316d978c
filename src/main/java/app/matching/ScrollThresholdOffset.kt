/*
 * Supplies a pixel offset that follows the pointer animatable, truncated to whole pixels. While
 * the animation runs, it appends a path point to the swipeOffset list each time x is more than 20
 * away from the last recorded x in scrollPos, then records the new x. This spaces points along the
 * path rather than adding one every frame.
 */
package app.matching

import animation.Animatable
import app.collections.readonly.CollectionsHelper
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import unit.PixelOffset

class ScrollThresholdOffset(
    val pointerState: Animatable<Any?, Any>,
    val threshold: Float,
    val scrollPos: MutableFloatState,
    val swipeOffset: MutableState<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        if (pointerState.isRunning()) {
            // While animating, add a path point each time x moves more than 20 from the last recorded x
            val ptX = Float.fromBits(((pointerState.currentValue() as Offset).packedValue shr 32).toInt())
            if (ptX < scrollPos.floatValue() - 20f || Float.fromBits(((pointerState.currentValue() as Offset).packedValue shr 32).toInt()) > scrollPos.floatValue() + 20f) {
                // The shift is 20 percent of threshold, truncated: a threshold of 104 gives 20.8,
                // then 20, which is added to both x and y.
                val scrollVal = (threshold * 0.2).toInt().toFloat()
                val newX = Float.fromBits(((pointerState.currentValue() as Offset).packedValue shr 32).toInt()) + scrollVal
                val newY = Float.fromBits(((pointerState.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt()) + scrollVal
                val packed = (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL)
                
                val currentX = Float.fromBits(((pointerState.currentValue() as Offset).packedValue shr 32).toInt())
                scrollPos.setFloat(currentX)
                swipeOffset.value = CollectionsHelper.plus(swipeOffset.value as List<Any?>, androidx.compose.ui.geometry.Offset(packed))
            }
        }
        // Float to Int truncates toward zero, so (-3.7, 12.9) becomes (-3, 12).
        return PixelOffset(((Float.fromBits(((pointerState.currentValue() as Offset).packedValue shr 32).toInt()).toInt().toLong() shl 32)) or (Float.fromBits(((pointerState.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt()).toInt().toLong() and 0xFFFFFFFFL))
    }
}
