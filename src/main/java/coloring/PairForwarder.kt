/*
 * Adapts a callback that takes only layout coordinates into one that pairs them with a fixed
 * ColoringElement before passing both to the consumer.
 */
package coloring

import app.coloring.ColoringElement
import androidx.compose.ui.layout.LayoutCoordinates

class PairForwarder(
    private val consumer: (Pair<ColoringElement, LayoutCoordinates>) -> Unit,
    private val source: ColoringElement,
) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(windowState: LayoutCoordinates) {
        Pair(
            source,
            windowState
        ).let {
            consumer.invoke(it)
        }
    }
}
