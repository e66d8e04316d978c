/*
 * Maps font sizes between sp and dp by piecewise-linear interpolation over paired control points,
 * in both directions from the same two arrays. Interpolator works on the magnitude and reapplies
 * the sign afterwards. Below the first point it joins the origin to that point, and beyond the
 * last point it scales linearly by the last point's ratio.
 */
package ui.fontscale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/** [FontScaleMapper] that converts scalable pixels (sp) to density-independent pixels (dp). */
class FontScaleConverter(
    // In ascending order
    val fromSpValues: FloatArray,
    // In ascending order
    val toDpValues: FloatArray,
) : FontScaleMapper {
    /**
     * Mismatched or empty arrays throw IllegalArgumentException, and binarySearch in interpolate
     * assumes ascending order.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * The inverse mapping swaps the arrays, so it relies on toDpValues being ascending as well.
     */
    override fun toSp(dp: Float): Float =
        Interpolator.interpolate(
            pos = dp,
            xArr = toDpValues,
            yArr = fromSpValues,
        )

    override fun toDp(sp: Float): Float =
        Interpolator.interpolate(
            pos = sp,
            xArr = fromSpValues,
            yArr = toDpValues,
        )

    /**
     * Compares array contents, which matches hashCode, so equal tables held by separate instances
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}" +
            "}"
    }

    object Interpolator {
        fun interpolate(
            pos: Float,
            xArr: FloatArray,
            yArr: FloatArray,
        ): Float {
            val absPos = abs(pos)
            val sign = sign(pos)

            val searchResult = xArr.binarySearch(absPos)
            if (searchResult >= 0) {
                // Exact match found
                return yArr[searchResult] * sign
            }

            // binarySearch returns minus the insertion point minus one, so this gives the index of
            // the last point below absPos. For xArr [1, 2, 3] and 2.5, it gives 1.
            val index1 = -(searchResult + 1) - 1
            if (index1 >= xArr.size - 1) {
                // Extrapolate based on the last control point
                val maxX = xArr.last()
                val maxY = yArr.last()
                // Uses the signed pos, so no sign correction is needed: a last point of (100, 200)
                // with pos -150 gives -300.
                return if (maxX == 0f) 0f else maxY / maxX * pos
            }

            val x1: Float
            val x2: Float
            val y1: Float
            val y2: Float
            // With a first point of (8, 12), absPos 4 gives fraction 0.5 and a result of 6.
            if (index1 == -1) {
                // Interpolate between the origin and the first control point
                x1 = 0f
                x2 = xArr[0]
                y1 = 0f
                y2 = yArr[0]
            } else {
                val index2 = index1 + 1

                x1 = xArr[index1]
                x2 = xArr[index2]
                y1 = yArr[index1]
                y2 = yArr[index2]
            }

            // Guards the division when adjacent points share an x value; the clamp below keeps the
            // fraction between 0 and 1.
            val fraction = if (x1 == x2) 0f else (absPos - x1) / (x2 - x1)
            val clampedFraction = max(0f, min(1f, fraction))

            val interpolatedX = y1 + clampedFraction * (y2 - y1)
            return interpolatedX * sign
        }
    }
}
