package coloring

import f1.j
import f1.y1_2

/**
 * first goes to xState and second to yState.
 */
class PositionUpdater(
    private val xState: y1_2,
    private val yState: y1_2,
) :
    (Pair<Float, Float>) -> Unit {

    override fun invoke(values: Pair<Float, Float>) {
        xState.j(values.first)
        yState.j(values.second)
    }
}
