/*
 * Acts as a layout callback that splits the Long from coordinates.Z(0L) into two Float halves and
 * passes each, truncated to Int, to an integer state.
 */
package app.pelvitor

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class SlotPositionUpdater(
    val offsetX: MutableIntState,
    val offsetY: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The high 32 bits go to offsetX and the low 32 bits to offsetY; fractions are dropped by
        // toInt.
        offsetX.o(
            java.lang.Float.intBitsToFloat(
                (coordinates.Z(0L) shr 32).toInt()
            ).toInt()
        )
        offsetY.o(
            java.lang.Float.intBitsToFloat(
                (coordinates.Z(0L) and 0xFFFFFFFFL).toInt()
            ).toInt()
        )
    }
}
