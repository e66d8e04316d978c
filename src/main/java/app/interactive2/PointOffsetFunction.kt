/*
 * Shifts a point left and up by a random 50 to 150 pixels on each axis, in the Density-receiver
 * form that Modifier.offset calls at placement time. The Density argument is not used.
 */
package app.interactive2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

class PointOffsetFunction(val offset: Offset) : Function1<Density, IntOffset> {

    override fun invoke(d: Density): IntOffset {

        // Example: (200.4, 300.6) rounds to (200, 301) and lands between (50, 151) and (150, 251).
        // Each call draws new random values.
        return IntOffset(offset.x.roundToInt() - (50..150).random(), offset.y.roundToInt() - (50..150).random())
    }
}
