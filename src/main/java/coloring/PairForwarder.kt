package coloring

import app.coloring.ColoringElement
import s2.y_2

/**
 * Pairs the fixed source element with each incoming value.
 */
class PairForwarder(
    private val consumer: (Pair<ColoringElement, y_2>) -> Unit,
    private val source: ColoringElement,
) :
    (y_2) -> Unit {
    override fun invoke(windowState: y_2) {
        Pair(
            source,
            windowState
        ).let {
            consumer.invoke(it)
        }
    }
}
