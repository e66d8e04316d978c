/*
 * Immutable layout settings for a bottom sheet with an optional avatar, compared by value. equals
 * and hashCode cover maxWidth, avatarSize, horizontalSpacing and isAvatarSet, while the
 * constructor derives avatarOffset from two of those fields.
 */
package app.ui.components;
import unit.Dimensions;

public final class BottomSlideSheetSettings {
    public final float avatarOffset;
    public final long avatarSize;
    public final float horizontalSpacing;
    public final boolean isAvatarSet;
    public final float maxWidth;

    public BottomSlideSheetSettings(float maxWidth, long avatarSize, float horizontalSpacing, boolean isAvatarSet) {
        this.maxWidth = maxWidth;
        this.avatarSize = avatarSize;
        this.horizontalSpacing = horizontalSpacing;
        this.isAvatarSet = isAvatarSet;
        // avatarOffset is half of what t3.i_2.b reads from avatarSize when an avatar is set, and 0
        // otherwise. It depends only on compared fields, so leaving it out of equals and hashCode
        // cannot make two equal objects differ.
        this.avatarOffset = this.isAvatarSet ? t3.i_2.b(this.avatarSize) / 2 : 0;
    }

    @Override
    public final String toString() {
        return "BottomSlideSheetSettings(maxWidth=" + this.maxWidth + ", avatarSize=" + t3.i_2.d(this.avatarSize) + ", horizontalSpacing=" + Dimensions.format(this.horizontalSpacing) + ", isAvatarSet=" + this.isAvatarSet + ")";
    }

    @Override
    public final int hashCode() {
        int result = v.b2_2.a(Float.hashCode(this.maxWidth) * 31, this.avatarSize, 31);
        result = v.w1_2.a(this.horizontalSpacing, result, 31);
        return Boolean.hashCode(this.isAvatarSet) + result;
    }

    @Override
    public final boolean equals(Object other0) {
        if (this != other0) {
            if (!(other0 instanceof BottomSlideSheetSettings)) {
                return false;
            }
            BottomSlideSheetSettings other = (BottomSlideSheetSettings) other0;
            // Float.compare, unlike ==, counts NaN as equal to NaN, so a NaN maxWidth still equals
            // itself.
            if (!(Float.compare(this.maxWidth, other.maxWidth) == 0)) {
                return false;
            }
            if (!t3.i_2.a(this.avatarSize, other.avatarSize)) {
                return false;
            }
            if (!Dimensions.areEqual(this.horizontalSpacing, other.horizontalSpacing)) {
                return false;
            }
            if (!(this.isAvatarSet == other.isAvatarSet)) {
                return false;
            }
        }
        return true;
    }
}
