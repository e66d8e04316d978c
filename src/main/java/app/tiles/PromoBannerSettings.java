package app.tiles;

/**
 * Two fixed size presets. SMALL and LARGE share worldPaddingTop 8 and worldPaddingBottom 22, and
 * differ in the other five values.
 */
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
        // Arguments are positional, in field order: closeButtonSize, closeButtonIconSize,
        // worldIconSize, worldPaddingTop, worldPaddingBottom, textVerticalPadding,
        // textHorizontalPadding.
        SMALL = new PromoBannerSettings(28, 21, 58, 8, 22, 5, 15);
        LARGE = new PromoBannerSettings(38, 27, 94, 8, 22, 7, 27);
    }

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
        // Folds all seven fields in constructor order with a factor of 31. It must change together
        // with equals when a field is added.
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
        // All seven fields are compared with the same t3.g_2.i, in the same order as hashCode.
        return t3.g_2.i(this.closeButtonSize, that.closeButtonSize)
                && t3.g_2.i(this.closeButtonIconSize, that.closeButtonIconSize)
                && t3.g_2.i(this.worldIconSize, that.worldIconSize)
                && t3.g_2.i(this.worldPaddingTop, that.worldPaddingTop)
                && t3.g_2.i(this.worldPaddingBottom, that.worldPaddingBottom)
                && t3.g_2.i(this.textVerticalPadding, that.textVerticalPadding)
                && t3.g_2.i(this.textHorizontalPadding, that.textHorizontalPadding);
    }

    @Override
    public final String toString() {
        return "PromoBannerSettings(closeButtonSize=" + t3.g_2.j(this.closeButtonSize) + ", closeButtonIconSize="
                + t3.g_2.j(this.closeButtonIconSize) + ", worldIconSize=" + t3.g_2.j(this.worldIconSize)
                + ", worldPaddingTop=" + t3.g_2.j(this.worldPaddingTop) + ", worldPaddingBottom="
                + t3.g_2.j(this.worldPaddingBottom) + ", textVerticalPadding=" + t3.g_2.j(this.textVerticalPadding)
                + ", textHorizontalPadding=" + t3.g_2.j(this.textHorizontalPadding) + ")";
    }
}
