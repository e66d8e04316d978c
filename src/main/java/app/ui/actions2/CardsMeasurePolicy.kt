package app.ui.actions2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The memory game's card grid (layoutCards): places the cards row by row, [spacing] apart across
 * and [crossSpacing] apart down, filling the whole space. For each card it reports the offset from
 * its own place to the place of another card (a shuffled order, kept while the card count stays),
 * which the cards slide to while a flip event shuffles them.
 */
class CardsMeasurePolicy(
    private val spacing: Float,
    private val onLayoutProcessed: (List<IntOffset>) -> Unit,
    private val crossSpacing: Float
) : MeasurePolicy {

    private var order: List<Int> = emptyList()
    private var reported: List<IntOffset>? = null

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val positions = ArrayList<IntOffset>(placeables.size)
        var x = 0f
        var y = 0f
        placeables.forEach { placeable ->
            if (x > 0f && x + placeable.width > constraints.maxWidth) {
                x = 0f
                y += crossSpacing
            }
            positions.add(IntOffset(x.roundToInt(), y.roundToInt()))
            x += spacing
        }
        if (order.size != positions.size) {
            order = positions.indices.shuffled()
        }
        val offsets = positions.indices.map { positions[order[it]] - positions[it] }
        // Reported only when they change, since the report recomposes the cards.
        if (offsets != reported) {
            reported = offsets
            onLayoutProcessed(offsets)
        }
        return layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEachIndexed { index, placeable -> placeable.place(positions[index]) }
        }
    }
}
