/*
 * Holds four input measurements for a carousel, and the constructor derives three more from them.
 * Only the four inputs take part in equals, hashCode and toString.
 */
package app.tiles;
import unit.Dimensions;

public final class FavouritesCarouselSettings {
    public final float horizontalPadding;
    public final float itemWidth;
    public final float itemWidthFactor;
    public final float screenWidth;
    public final float swipeOffset;
    public final float swipeScale;
    public final float tileSpacing;

    public FavouritesCarouselSettings(float screenWidth, float itemWidthFactor, float swipeScale, float tileSpacing) {
        this.screenWidth = screenWidth;
        this.itemWidthFactor = itemWidthFactor;
        this.swipeScale = swipeScale;
        this.tileSpacing = tileSpacing;
        // itemWidth is screenWidth divided by itemWidthFactor, and both later values build on it,
        // so this assignment must come first. Example: screenWidth 400 and factor 2 give itemWidth
        // 200 and horizontalPadding (400 - 200) / 2 = 100, and a swipeScale of 0.5 then gives
        // swipeOffset 100. A factor of 0 gives an infinite itemWidth, or NaN when screenWidth is
        // also 0, because float division does not throw.
        this.itemWidth = screenWidth / itemWidthFactor;
        this.swipeOffset = swipeScale * this.itemWidth;
        this.horizontalPadding = (screenWidth - this.itemWidth) / 2.0F;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.screenWidth) * 31;
        int withFactor = v.w1_2.a(this.itemWidthFactor, result, 31);
        int withScale = v.w1_2.a(this.swipeScale, withFactor, 31);
        return Float.hashCode(this.tileSpacing) + withScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavouritesCarouselSettings)) {
            return false;
        }
        FavouritesCarouselSettings that = (FavouritesCarouselSettings) other;
        // itemWidthFactor and swipeScale go through Float.compare rather than Dimensions.areEqual.
        // For those two fields, NaN therefore equals NaN, and 0.0 differs from -0.0.
        return Dimensions.areEqual(this.screenWidth, that.screenWidth)
                && Float.compare(this.itemWidthFactor, that.itemWidthFactor) == 0
                && Float.compare(this.swipeScale, that.swipeScale) == 0
                && Dimensions.areEqual(this.tileSpacing, that.tileSpacing);
    }

    @Override
    public final String toString() {
        return "FavouritesCarouselSettings(screenWidth=" + Dimensions.format(this.screenWidth) + ", itemWidthFactor="
                + this.itemWidthFactor + ", swipeScale=" + this.swipeScale + ", tileSpacing="
                + Dimensions.format(this.tileSpacing) + ")";
    }
}
