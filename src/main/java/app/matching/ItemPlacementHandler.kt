/*
 * Appends a TopImageData entry for selectedItem, holding Z(0L) truncated to an integer Point and
 * the raw a() value, and stores the low int of a() in sizeState.
 */
package app.matching

import androidx.compose.runtime.MutableState
import app.ui2.Point
import com.jalromex.sleepstories.domain.MatchingItem
import androidx.compose.ui.layout.LayoutCoordinates

class ItemPlacementHandler(private val sizeState: androidx.compose.runtime.MutableState<Float>, private val items: ArrayList<TopImageData>, private val selectedItem: MatchingItem) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        val intValue: Int = Float.fromBits((p1.Z(0L) shr 32).toInt()).toInt()
        val intValue2: Int = Float.fromBits((p1.Z(0L) and 0xFFFFFFFF).toInt()).toInt()
        // If either int from a() is zero or below, nothing is stored; every other call appends
        // another entry.
        if ((p1.a() and 0xFFFFFFFF).toInt() > 0 && (p1.a() shr 32).toInt() > 0) {
            sizeState.value = (p1.a() and 0xFFFFFFFF).toInt().toFloat()
            items.add(TopImageData(selectedItem, Point(intValue, intValue2), p1.a()))
            return
        }
    }
}
