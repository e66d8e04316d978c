/*
 * Measures each child with the incoming constraints, hands the results, both spacings and the
 * position callback to CardGridLayout for placement, and reports a size equal to the constraints'
 * maximum width and height.
 */
package app.ui.actions2

import app.cards.CardPosition
import s2.Measurable
import s2.MeasurePolicy
import s2.MeasureResult
import s2.MeasureScope
import t3.Constraints

class FlowMeasurePolicy(
    private val spacing: Float,
    private val onItemsMeasured: (List<CardPosition>) -> Unit,
    private val crossSpacing: Float
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }

        // The third argument uses integer division, so five children pass 2.
        val layout = CardGridLayout(
            placeables,
            constraints,
            measurables.size / 2,
            spacing,
            onItemsMeasured,
            crossSpacing
        )

        return this.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), emptyMap(), layout)
    }

    // Orders measured items by their index.
    class MeasuredItemComparator<T> : java.util.Comparator<Any> {
        /**
         * Both arguments must be CardPosition instances; anything else, null included, makes the
         * cast throw.
         */
        override fun compare(first: Any?, second: Any?): Int {
            return compareValues((first as CardPosition).index, (second as CardPosition).index)
        }
    }
}
