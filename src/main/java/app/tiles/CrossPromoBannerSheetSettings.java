/*
 * Immutable holder of three float settings, with two preset instances, DEFAULT and CONDENSED, that
 * the static initialiser builds once. equals compares each field through Dimensions.areEqual,
 * hashCode folds the three fields in declaration order, and toString formats each one through
 * Dimensions.format.
 */
package app.tiles;
import unit.Dimensions;

public final class CrossPromoBannerSheetSettings {
    public static final CrossPromoBannerSheetSettings DEFAULT;
    public static final CrossPromoBannerSheetSettings CONDENSED;
    public final float horizontalPadding;
    public final float listSpacing;
    public final float minDescriptionHeight;

    static {
        // The two presets share horizontalPadding 32 and minDescriptionHeight 150 and differ only
        // in listSpacing, -16 against -32, so equals tells them apart on that field alone.
        DEFAULT = new CrossPromoBannerSheetSettings(32, -16, 150);
        CONDENSED = new CrossPromoBannerSheetSettings(32, -32, 150);
    }

    public CrossPromoBannerSheetSettings(float horizontalPadding, float listSpacing, float minDescriptionHeight) {
        this.horizontalPadding = horizontalPadding;
        this.listSpacing = listSpacing;
        this.minDescriptionHeight = minDescriptionHeight;
    }

    @Override
    public final int hashCode() {
        // The hash starts from horizontalPadding's hash times 31, folds in listSpacing through
        // v.w1_2.a with 31, and adds minDescriptionHeight's hash last. Reordering these steps
        // changes the resulting values.
        int result = Float.hashCode(this.horizontalPadding) * 31;
        int withSpacing = v.w1_2.a(this.listSpacing, result, 31);
        return Float.hashCode(this.minDescriptionHeight) + withSpacing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossPromoBannerSheetSettings)) {
            return false;
        }
        CrossPromoBannerSheetSettings that = (CrossPromoBannerSheetSettings) other;
        return Dimensions.areEqual(this.horizontalPadding, that.horizontalPadding)
                && Dimensions.areEqual(this.listSpacing, that.listSpacing)
                && Dimensions.areEqual(this.minDescriptionHeight, that.minDescriptionHeight);
    }

    @Override
    public final String toString() {
        return "CrossPromoBannerSheetSettings(horizontalPadding=" + Dimensions.format(this.horizontalPadding)
                + ", listSpacing=" + Dimensions.format(this.listSpacing) + ", minDescriptionHeight="
                + Dimensions.format(this.minDescriptionHeight) + ")";
    }
}
