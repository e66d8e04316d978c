/*
 * Splits a float pair, passing the first value to xState.j and then the second to yState.j.
 */
package coloring

import f1.j
import androidx.compose.runtime.MutableFloatState

class PositionUpdater(
    private val xState: MutableFloatState,
    private val yState: MutableFloatState,
) :
    (Pair<Float, Float>) -> Unit {

    override fun invoke(values: Pair<Float, Float>) {
        xState.j(values.first)
        yState.j(values.second)
    }
}
