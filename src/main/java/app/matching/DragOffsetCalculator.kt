/*
 * Gives the pixel offset of a dragged item from the drag gesture and, as a side effect, appends
 * absolute points to placedItems. Only the item whose bottomImage equals bottomImageState moves;
 * any other item gets IntOffset(0, 0).
 */
package app.matching

import a2.a
import w.d

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.jalromex.sleepstories.domain.MatchingItem
import kotlin.math.abs
import androidx.compose.ui.geometry.Offset

class DragOffsetCalculator(private val item: MatchingItem, private val dragging: androidx.compose.runtime.MutableState<Boolean>, private val dragGesture: w.c_2<*, *>, private val bottomImageState: androidx.compose.runtime.MutableState<String?>, private val targetX: MutableFloatState, private val offsetX: MutableFloatState, private val offsetY: MutableFloatState, private val placedItems: androidx.compose.runtime.MutableState<List<Offset>>) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        var offset: Float = 0f
        var offset2: Float = 0f
        if (bottomImageState.value == item.bottomImage) {
            val rawBits3: Int = ((dragGesture.d() as a2.i_2).a shr 32).toInt()
            val intBitsToFloat: Float = Float.fromBits(rawBits3)
            val rawBits2: Int = ((dragGesture.d() as a2.i_2).a and 0xFFFFFFFF).toInt()
            val intBitsToFloat2: Float = Float.fromBits(rawBits2)
            val booleanValue: Boolean = dragging.value
            offset = intBitsToFloat
            offset2 = intBitsToFloat2
            // Moves of 0.2 or less on both axes record nothing, and neither does any move while
            // dragging is true.
            if (!booleanValue && (abs(offset) > 0.2 || abs(offset2) > 0.2)) {
                val f: Float = offset + offset2
                val f2: Float = 60f
                // Record a new point once the summed offset leaves the 60px band around the last recorded one
                if (f < targetX.floatValue - f2 || f > targetX.floatValue + f2) {
                    // Example: offset 70, offset2 10, offsetX 100, offsetY 200 and targetX 0 give
                    // a sum of 80, so (170, 210) is stored and targetX becomes 80.
                    val f3: Float = offset + offsetX.floatValue
                    val f4: Float = offset2 + offsetY.floatValue
                    targetX.floatValue = f
                    // A new list is assigned so that the state's value changes and readers see the
                    // new point.
                    placedItems.value = placedItems.value + Offset(((f3.toRawBits().toLong()) shl 32) or (f4.toRawBits().toLong() and 0xFFFFFFFF))
                }
            }
        }
        // toInt truncates toward zero, so 12.9 becomes 12.
        return IntOffset(offset.toInt(), offset2.toInt())
    }
}
