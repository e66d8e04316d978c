/*
 * Supplies the drag offset for one item's image. Only while ballOffset holds this item's bottom
 * image does it return the animatable's current offset truncated to whole pixels; otherwise the
 * image stays at zero offset. During that drag it also appends points to dragPathPoints, spaced at
 * least 80 apart in the x + y sum and shifted by the base offsets in scrollPos4 and scrollPos5.
 */
package app.matching

import animation.Animatable
import app.collections.readonly.CollectionsHelper
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import unit.PixelOffset

class SwipeOffsetHandler(
    val item: MatchedItem,
    val lambdaCond: MutableState<Any?>,
    val animatable: Animatable<Any?, Any>,
    val ballOffset: MutableState<Any?>,
    val scrollPos3: MutableFloatState,
    val scrollPos4: MutableFloatState,
    val scrollPos5: MutableFloatState,
    val dragPathPoints: MutableState<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        if (ballOffset.value == item.getBottomImage()) {
            // While not locked and actually moved, record a path point whenever x + y leaves the band around the last recorded sum
            if (!(lambdaCond.value as Boolean) && (kotlin.math.abs(Float.fromBits(((animatable.currentValue() as Offset).packedValue shr 32).toInt())).toDouble() > 0.2 || kotlin.math.abs(Float.fromBits(((animatable.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt())).toDouble() > 0.2)) {
                val dx = Float.fromBits(((animatable.currentValue() as Offset).packedValue shr 32).toInt())
                val sum = Float.fromBits(((animatable.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt()) + dx
                val factor = 80f
                // For example, with a last sum of 100 the band is 20 to 180. An offset of (50, 40)
                // sums to 90 and adds nothing, while (120, 70) sums to 190, adds a point and moves
                // the band centre to 190.
                if (sum < scrollPos3.floatValue() - factor || sum > scrollPos3.floatValue() + factor) {
                    val newX = Float.fromBits(((animatable.currentValue() as Offset).packedValue shr 32).toInt()) + scrollPos4.floatValue()
                    val newY = Float.fromBits(((animatable.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt()) + scrollPos5.floatValue()
                    val pt = (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL)
                    scrollPos3.setFloat(sum)
                    dragPathPoints.value = CollectionsHelper.plus(dragPathPoints.value as List<Any?>, androidx.compose.ui.geometry.Offset(pt))
                }
            }
            val dragX = Float.fromBits(((animatable.currentValue() as Offset).packedValue shr 32).toInt()).toInt().toLong()
            val dragY = Float.fromBits(((animatable.currentValue() as Offset).packedValue and 0xFFFFFFFFL).toInt()).toInt().toLong()
            val finalOffset = (dragX shl 32) or (dragY and 0xFFFFFFFFL)
            return PixelOffset(finalOffset)
        } else {
            val zero = 0L
            val finalOffset = (zero shl 32) or (zero and 0xFFFFFFFFL)
            return PixelOffset(finalOffset)
        }
    }
}
