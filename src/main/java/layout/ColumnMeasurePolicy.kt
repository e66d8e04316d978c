/*
 * Measures children stacked vertically, answering intrinsic height and width queries and running
 * the real measure pass. Each intrinsic method splits children into fixed ones (weight 0) and
 * weighted ones (weight above 0); children with negative weight are skipped entirely. measure
 * passes this policy, the constraint bounds and the rounded spacing to
 * RowColumnMeasureHelper.measure. The RowColumnMeasurePolicy overrides map the main axis to height
 * and the cross axis to width, and fill positions through verticalArrangement. placeHelper reports
 * a layout that is crossAxisLayoutSize wide and mainAxisLayoutSize tall, with placement done by a
 * ColumnPlacer.
 */
package layout

import measure.IntrinsicMeasurable
import measure.IntrinsicMeasureScope
import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import androidx.compose.ui.layout.Placeable
import metrics.Constraints
import metrics.ConstraintsFactory
import ui.BiasAlignment
import util.CommonHelpers
import kotlin.math.max
import kotlin.math.min

class ColumnMeasurePolicy(
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: BiasAlignment.Horizontal
) :
    MeasurePolicy, RowColumnMeasurePolicy {
    // Main-axis intrinsic: fixed children are summed, weighted children share the
    // largest size per unit of weight, plus the spacing between children.
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // Spacing is rounded before the empty check, but an empty list returns 0 and never adds
        // any spacing.
        val spacing = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in measurables.indices) {
            val child = measurables[index]
            val weight = CommonHelpers.weight(CommonHelpers.rowColumnParentData(child))
            val size = child.minIntrinsicHeight(width)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                // Each weighted child is scaled to the space one unit of weight would need. For
                // example, child A with weight 1 and height 30 needs 30 per unit, and child B with
                // weight 2 and height 40 needs 20 per unit, so the largest value, 30, is kept.
                maxWeightedSpace = max(maxWeightedSpace, Math.round(size / weight))
            }
        }
        val mainAxisSize = Math.round(maxWeightedSpace * totalWeight) + fixedSpace
        // Continuing the example with one fixed child of 50 and spacing 8: round(30 * 3) + 50 =
        // 140, and the two gaps between three children add 16, giving 156.
        return (measurables.size - 1) * spacing + mainAxisSize
    }

    /**
     * Same calculation as minIntrinsicHeight, but it reads each child's maximum intrinsic height
     * instead.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightedSpace = 0
        var fixedSpace = 0
        var totalWeight = 0f
        for (index in measurables.indices) {
            val child = measurables[index]
            val weight = CommonHelpers.weight(CommonHelpers.rowColumnParentData(child))
            val size = child.maxIntrinsicHeight(width)
            if (weight == 0f) {
                fixedSpace += size
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightedSpace = max(maxWeightedSpace, Math.round(size / weight))
            }
        }
        val mainAxisSize = Math.round(maxWeightedSpace * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + mainAxisSize
    }

    // Cross-axis intrinsic: fixed children first take their main-axis space, the rest
    // is divided among weighted children; the widest child wins.
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // The gaps between children are reserved first and capped at height. Every later addition
        // is at most height - fixedSpace, so fixedSpace never exceeds height and the remaining
        // space never goes negative.
        var fixedSpace = min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in measurables.indices) {
            val child = measurables[index]
            val weight = CommonHelpers.weight(CommonHelpers.rowColumnParentData(child))
            if (weight == 0f) {
                // An unbounded height stays Int.MAX_VALUE instead of being reduced, so no
                // subtraction is done on the sentinel value.
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                // A fixed child gets its full max intrinsic height, trimmed to whatever space the
                // earlier children left. Its width is then asked for at that height.
                val mainAxisSpace = min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSpace
                crossAxisMax = max(crossAxisMax, child.minIntrinsicWidth(mainAxisSpace))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // Space per unit of weight. For example, height 200, fixedSpace 80 and totalWeight 3 give
        // round(120 / 3) = 40, so a child with weight 2 is asked for its width at height 80.
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            // Clamping at 0 keeps weighted children from being asked at a negative height.
            Math.round(max(height - fixedSpace, 0) / totalWeight)
        }
        // This second pass is needed because the per-unit space is known only after every fixed
        // child and the total weight have been counted.
        for (index in measurables.indices) {
            val child = measurables[index]
            val weight = CommonHelpers.weight(CommonHelpers.rowColumnParentData(child))
            if (weight > 0f) {
                crossAxisMax = max(
                    crossAxisMax,
                    child.minIntrinsicWidth(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    /**
     * Mirrors minIntrinsicWidth step for step, but asks children for their maximum intrinsic
     * widths.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var fixedSpace = min((measurables.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in measurables.indices) {
            val child = measurables[index]
            val weight = CommonHelpers.weight(CommonHelpers.rowColumnParentData(child))
            if (weight == 0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - fixedSpace
                val mainAxisSpace = min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                fixedSpace += mainAxisSpace
                crossAxisMax = max(crossAxisMax, child.maxIntrinsicWidth(mainAxisSpace))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(height - fixedSpace, 0) / totalWeight)
        }
        for (index in measurables.indices) {
            val child = measurables[index]
            val weight = CommonHelpers.weight(CommonHelpers.rowColumnParentData(child))
            if (weight > 0f) {
                crossAxisMax = max(
                    crossAxisMax,
                    child.maxIntrinsicWidth(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossAxisMax
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // layoutWeight holds the number of children. It sizes the empty placeable array and is
        // passed again next to 0.
        val layoutWeight = measurables.size

        // The height bounds come before the width bounds because a column's main axis is vertical.
        return RowColumnMeasureHelper.measure(
            this@ColumnMeasurePolicy,
            Constraints.minHeight(constraints),
            Constraints.minWidth(constraints),
            Constraints.maxHeight(constraints),
            Constraints.maxWidth(constraints),
            roundToPx(verticalArrangement.spacing),
            this,
            measurables,
            arrayOfNulls<Placeable>(layoutWeight),
            0,
            layoutWeight,
            null,
            0
        )
    }

    override fun placeHelper(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        val placer = ColumnPlacer(placeables, this, crossAxisLayoutSize, measureScope, mainAxisPositions)
        // Width comes from the cross axis and height from the main axis, and no alignment lines
        // are reported.
        return measureScope.layout(crossAxisLayoutSize, mainAxisLayoutSize, emptyMap(), placer)
    }

    override fun crossAxisSize(placeable: Placeable): Int = placeable.width

    override fun mainAxisSize(placeable: Placeable): Int = placeable.height

    override fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope
    ) {
        // The arrangement writes each child's vertical offset into mainAxisPositions in place,
        // using the children's heights and the total main-axis size.
        verticalArrangement.arrange(measureScope, mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions)
    }

    override fun createConstraints(
        extraMainAxisSize: Int,
        extraCrossAxisSize: Int,
        mainAxisMax: Int,
        isReverseOrder: Boolean
    ): Long {
        val defaultPolicy = ColumnDefaults.measurePolicy
        // The non-reverse case builds constraints through ConstraintsFactory.create; the reverse
        // case uses fitPrioritizingHeight with the same four values.
        return if (!isReverseOrder) {
            ConstraintsFactory.create(
                0,
                mainAxisMax,
                extraMainAxisSize,
                extraCrossAxisSize
            )
        } else {
            Constraints.Companion.fitPrioritizingHeight(
                0,
                mainAxisMax,
                extraMainAxisSize,
                extraCrossAxisSize
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColumnMeasurePolicy) return false

        // Two policies are equal only when both the arrangement and the horizontal alignment
        // compare equal.
        if (verticalArrangement != other.verticalArrangement || horizontalAlignment != other.horizontalAlignment) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        // The hash combines the arrangement with the alignment's bias value rather than with the
        // alignment object itself.
        result = 31 * result + horizontalAlignment.bias.hashCode()
        return result
    }

    override fun toString(): String =
        "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"

}
