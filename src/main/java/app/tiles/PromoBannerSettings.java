/*
 * Immutable set of seven float sizes for a promo banner, with SMALL and LARGE presets that the
 * static initialiser builds once. equals compares every field through Dimensions.areEqual,
 * hashCode folds all seven in declaration order, and toString prints each one through
 * Dimensions.format. The constructor takes its arguments in the same order as the fields are
 * declared, which is also the order hashCode and toString follow.
 */
package app.tiles;
import unit.Dimensions;

public final class PromoBannerSettings {
    public static final PromoBannerSettings SMALL;
    public static final PromoBannerSettings LARGE;
    public final float closeButtonSize;
    public final float closeButtonIconSize;
    public final float worldIconSize;
    public final float worldPaddingTop;
    public final float worldPaddingBottom;
    public final float textVerticalPadding;
    public final float textHorizontalPadding;

    static {
        // SMALL and LARGE share worldPaddingTop 8 and worldPaddingBottom 22, and the other five
        // values grow from SMALL to LARGE. For example, worldIconSize goes from 58 to 94 and
        // textHorizontalPadding goes from 15 to 27.
        SMALL = new PromoBannerSettings(28, 21, 58, 8, 22, 5, 15);
        LARGE = new PromoBannerSettings(38, 27, 94, 8, 22, 7, 27);
    }

    /**
     * All seven arguments are positional floats of one type, so nothing in the types catches a
     * swapped pair. SMALL's 28, 21, 58, 8, 22, 5, 15 map in order onto closeButtonSize through
     * textHorizontalPadding.
     */
    public PromoBannerSettings(float closeButtonSize, float closeButtonIconSize, float worldIconSize,
            float worldPaddingTop, float worldPaddingBottom, float textVerticalPadding, float textHorizontalPadding) {
        this.closeButtonSize = closeButtonSize;
        this.closeButtonIconSize = closeButtonIconSize;
        this.worldIconSize = worldIconSize;
        this.worldPaddingTop = worldPaddingTop;
        this.worldPaddingBottom = worldPaddingBottom;
        this.textVerticalPadding = textVerticalPadding;
        this.textHorizontalPadding = textHorizontalPadding;
    }

    @Override
    public final int hashCode() {
        // Starts from closeButtonSize's hash times 31, then passes every following field except
        // the last to v.w1_2.a with the running value and 31, and adds textHorizontalPadding's
        // hash at the end. A new field has to be added to this chain as well as to equals and
        // toString.
        int result = Float.hashCode(this.closeButtonSize) * 31;
        int withIconSize = v.w1_2.a(this.closeButtonIconSize, result, 31);
        int withWorldIcon = v.w1_2.a(this.worldIconSize, withIconSize, 31);
        int withPaddingTop = v.w1_2.a(this.worldPaddingTop, withWorldIcon, 31);
        int withPaddingBottom = v.w1_2.a(this.worldPaddingBottom, withPaddingTop, 31);
        int withVerticalPadding = v.w1_2.a(this.textVerticalPadding, withPaddingBottom, 31);
        return Float.hashCode(this.textHorizontalPadding) + withVerticalPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromoBannerSettings)) {
            return false;
        }
        PromoBannerSettings that = (PromoBannerSettings) other;
        // All seven fields must match for two objects to be equal, and the && chain stops at the
        // first field that differs.
        return Dimensions.areEqual(this.closeButtonSize, that.closeButtonSize)
                && Dimensions.areEqual(this.closeButtonIconSize, that.closeButtonIconSize)
                && Dimensions.areEqual(this.worldIconSize, that.worldIconSize)
                && Dimensions.areEqual(this.worldPaddingTop, that.worldPaddingTop)
                && Dimensions.areEqual(this.worldPaddingBottom, that.worldPaddingBottom)
                && Dimensions.areEqual(this.textVerticalPadding, that.textVerticalPadding)
                && Dimensions.areEqual(this.textHorizontalPadding, that.textHorizontalPadding);
    }

    @Override
    public final String toString() {
        return "PromoBannerSettings(closeButtonSize=" + Dimensions.format(this.closeButtonSize) + ", closeButtonIconSize="
                + Dimensions.format(this.closeButtonIconSize) + ", worldIconSize=" + Dimensions.format(this.worldIconSize)
                + ", worldPaddingTop=" + Dimensions.format(this.worldPaddingTop) + ", worldPaddingBottom="
                + Dimensions.format(this.worldPaddingBottom) + ", textVerticalPadding=" + Dimensions.format(this.textVerticalPadding)
                + ", textHorizontalPadding=" + Dimensions.format(this.textHorizontalPadding) + ")";
    }
}
