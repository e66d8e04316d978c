/*
 * Holds a ScreenPadding and four icon sizes, one each for the start, top, end and bottom edges, in
 * final fields. equals treats two instances as equal when their paddings are equal and each size
 * matches under Dimensions.areEqual. hashCode folds the same five values with the multiply-by-31
 * scheme, and toString prints each size through Dimensions.format.
 */
package app.interactive2;
import unit.Dimensions;

public final class InteractiveBoxMeasurement {
    public final ScreenPadding padding;

    public final float bottomIconsSize;
    public final float endIconsSize;
    public final float startIconsSize;
    public final float topIconsSize;

    /**
     * Parameters come in start, top, end, bottom order, which differs from the field declaration
     * order, so callers must follow the parameter order.
     */
    public InteractiveBoxMeasurement(
            ScreenPadding padding,
            float startIconsSize,
            float topIconsSize,
            float endIconsSize,
            float bottomIconsSize
    ) {
        this.padding = padding;
        this.startIconsSize = startIconsSize;
        this.topIconsSize = topIconsSize;
        this.endIconsSize = endIconsSize;
        this.bottomIconsSize = bottomIconsSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof InteractiveBoxMeasurement)) return false;

        InteractiveBoxMeasurement that = (InteractiveBoxMeasurement) other;

        // padding must be non-null, or equals throws NullPointerException; hashCode has the same
        // requirement.
        return this.padding.equals(that.padding) &&
                Dimensions.areEqual(this.startIconsSize, that.startIconsSize) &&
                Dimensions.areEqual(this.topIconsSize, that.topIconsSize) &&
                Dimensions.areEqual(this.endIconsSize, that.endIconsSize) &&
                Dimensions.areEqual(this.bottomIconsSize, that.bottomIconsSize);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next float's hash, so swapping two sizes,
        // such as start 8f and top 16f, generally gives a different hash.
        int result = padding.hashCode();
        result = 31 * result + Float.hashCode(startIconsSize);
        result = 31 * result + Float.hashCode(topIconsSize);
        result = 31 * result + Float.hashCode(endIconsSize);
        result = 31 * result + Float.hashCode(bottomIconsSize);
        return result;
    }

    @Override
    public String toString() {
        String start = Dimensions.format(startIconsSize);
        String top = Dimensions.format(topIconsSize);
        String end = Dimensions.format(endIconsSize);
        String bottom = Dimensions.format(bottomIconsSize);

        return "InteractiveBoxMeasurement("
                + "padding=" + padding + ", "
                + "startIconsSize=" + start + ", "
                + "topIconsSize=" + top + ", "
                + "endIconsSize=" + end + ", "
                + "bottomIconsSize=" + bottom
                + ")";
    }
}
