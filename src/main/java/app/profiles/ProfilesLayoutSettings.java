/*
 * Immutable value holding the profiles grid inputs plus one derived value, horizontalSpacing,
 * computed once in the constructor. equals, hashCode and toString cover the five inputs only,
 * since the spacing follows from them. Widths are compared through Dimensions.areEqual and printed
 * through Dimensions.format.
 */
package app.profiles;

import androidx.compose.ui.unit.Dp;
import unit.Dimensions;

public final class ProfilesLayoutSettings {
    // Grid layout values for the profiles list; the spacing is derived in the constructor.

    public final float screenWidth;
    public final float contentPadding;

    public final int numberOfColumns;
    public final float cellPadding;
    public final int profiles;

    public final float horizontalSpacing;

    /**
     * Arguments arrive as (screenWidth, contentPadding, cellPadding, numberOfColumns, profiles),
     * which is not the field order.
     */
    public ProfilesLayoutSettings(float screenWidth, float contentPadding, float cellPadding, int numberOfColumns, int profiles) {
        this.screenWidth = screenWidth;
        this.contentPadding = contentPadding;
        this.numberOfColumns = numberOfColumns;
        this.cellPadding = cellPadding;
        this.profiles = profiles;
        int columns = this.numberOfColumns;
        // Padding on both sides of every column, so for example cellPadding 8 with 3 columns gives
        // 48.
        float cellDiameter = this.cellPadding * 2 * columns;
        // Width per column after the outer and cell padding. With screenWidth 360 and
        // contentPadding 16 that is (360 - 32 - 48) / 3 = 93.33. Zero columns gives Infinity or
        // NaN rather than an exception, since this is float division.
        float availableWidth = (this.screenWidth - (this.contentPadding * 2) - cellDiameter) / columns;
        // One extra tile is counted while the row is not full.
        int tiles = this.profiles < columns ? this.profiles + 1 : columns;
        // Half the width the tiles leave over. With 1 profile, tiles = 2 and (360 - 2 * 109.33) /
        // 2 = 70.67, while with 3 or more profiles, tiles = 3 and (360 - 328) / 2 = 16.
        this.horizontalSpacing = (this.screenWidth - (tiles * (availableWidth + (this.cellPadding * 2)))) / 2;
    }

    @Override
    public final String toString() {
        // Only the Dp inputs go through Dimensions.format, and the two ints print as plain
        // numbers.
        String screenSizeStr = Dimensions.format(this.screenWidth);
        String contentPaddingStr = Dimensions.format(this.contentPadding);
        String cellSizeStr = Dimensions.format(this.cellPadding);
        StringBuilder sb = new StringBuilder("ProfilesLayoutSettings(screenWidth=");
        sb.append(screenSizeStr);
        sb.append(", contentPadding=");
        sb.append(contentPaddingStr);
        sb.append(", numberOfColumns=");
        sb.append(this.numberOfColumns);
        sb.append(", cellPadding=");
        sb.append(cellSizeStr);
        sb.append(", profiles=");
        sb.append(this.profiles);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfilesLayoutSettings)) return false;
        ProfilesLayoutSettings o = (ProfilesLayoutSettings) other;
        // The Dp fields compare through Dimensions.areEqual and the ints with plain !=, and
        // horizontalSpacing is never compared.
        if (!Dimensions.areEqual(this.screenWidth, o.screenWidth)) return false;
        if (!Dimensions.areEqual(this.contentPadding, o.contentPadding)) return false;
        if (this.numberOfColumns != o.numberOfColumns) return false;
        if (!Dimensions.areEqual(this.cellPadding, o.cellPadding)) return false;
        if (this.profiles != o.profiles) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five inputs in field order with result * 31 + hash, matching the fields equals
        // checks.
        int result = Float.hashCode(this.screenWidth);
        result = result * 31 + Float.hashCode(this.contentPadding);
        result = result * 31 + Integer.hashCode(this.numberOfColumns);
        result = result * 31 + Float.hashCode(this.cellPadding);
        result = result * 31 + Integer.hashCode(this.profiles);
        return result;
    }
}
