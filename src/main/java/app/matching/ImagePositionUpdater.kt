/*
 * Copies layout measurements of a matching item into shared float states. While selectedItem is
 * null, the first item to report claims it and sets startX/startY from Z(0L) plus half of a(). The
 * item whose bottomImage equals bottomImageState also fills the six bottom* states.
 */
package app.matching

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.jalromex.sleepstories.domain.MatchingItem
import androidx.compose.ui.layout.LayoutCoordinates

class ImagePositionUpdater(private val item: MatchingItem, private val selectedItem: androidx.compose.runtime.MutableState<MatchingItem?>, private val startX: MutableFloatState, private val startY: MutableFloatState, private val bottomImageState: androidx.compose.runtime.MutableState<String?>, private val bottomLeft: MutableFloatState, private val bottomTop: MutableFloatState, private val bottomWidth: MutableFloatState, private val bottomHeight: MutableFloatState, private val bottomRight: MutableFloatState, private val bottomBottom: MutableFloatState) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        if (selectedItem.value == null) {
            selectedItem.value = item
            // The integer half is added to the float, so an x of 100.0 with a high int of 45 gives
            // 100 + 22 = 122.0.
            startX.floatValue = Float.fromBits((p1.Z(0L) shr 32).toInt()) + (p1.a() shr 32).toInt() / 2
            startY.floatValue = Float.fromBits((p1.Z(0L) and 0xFFFFFFFF).toInt()) + (p1.a() and 0xFFFFFFFF).toInt() / 2
        }
        if (bottomImageState.value == item.bottomImage) {
            bottomLeft.floatValue = Float.fromBits((p1.Z(0L) shr 32).toInt())
            bottomTop.floatValue = Float.fromBits((p1.Z(0L) and 0xFFFFFFFF).toInt())
            bottomWidth.floatValue = (p1.a() shr 32).toInt().toFloat()
            bottomHeight.floatValue = (p1.a() and 0xFFFFFFFF).toInt().toFloat()
            // Right is left plus width and bottom is top plus height, so a left of 100 and a width
            // of 45 give 145.
            bottomRight.floatValue = Float.fromBits((p1.Z(0L) shr 32).toInt()) + (p1.a() shr 32).toInt()
            bottomBottom.floatValue = Float.fromBits((p1.Z(0L) and 0xFFFFFFFF).toInt()) + (p1.a() and 0xFFFFFFFF).toInt()
            return
        }
    }
}
