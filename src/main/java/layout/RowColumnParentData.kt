/*
 * Holds a child's layout data: weight defaults to 0, fill to true, and the cross-axis alignment to
 * null. Equality and hashing cover those three fields.
 */
package layout

// The constructor argument is not read.
class RowColumnParentData(flags: Int) {
    var weight: Float = 0f
    var fill: Boolean = true
    var crossAxisAlignment: CacheReadyCallback? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RowColumnParentData) return false

        // Float.compareTo treats two NaN weights as equal and tells 0.0 apart from -0.0.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    /**
     * flowLayoutData is always printed as null.
     */
    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}
