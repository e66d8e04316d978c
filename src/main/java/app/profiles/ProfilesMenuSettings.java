/*
 * Immutable bundle of eleven layout values for the profiles menu: sizes and paddings, an
 * alignment, two PaddingValues and an aspect ratio. equals and hashCode cover all eleven fields in
 * declaration order. Dp floats compare with Dimensions.areEqual, the ratio with Float.compare, and
 * the object fields with their own equals. toString prints the Dp fields through Dimensions.format
 * but the ratio as a raw float.
 */
package app.profiles;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.BiasAlignment;
import unit.Dimensions;

public final class ProfilesMenuSettings {
    // Layout values for the profiles menu; most are Dp values.

    public final float avatarSize;

    /**
     * Must not be null, because equals and hashCode call methods on it directly and would throw
     * NullPointerException.
     */
    public final BiasAlignment avatarAlignment;

    /**
     * Must not be null for the same reason, since equals and hashCode call into it.
     */
    public final PaddingValues speechBubblePadding;
    /**
     * Must not be null for the same reason, since equals and hashCode call into it.
     */
    public final PaddingValues moshlingStaticPadding;
    /**
     * A plain ratio rather than a Dp value, so it is compared with Float.compare and printed
     * without Dimensions.format.
     */
    public final float headerAspectRatio;
    public final float contentHorizontalPadding;

    public final float profileItemWidth;
    public final float menuTopPadding;
    public final float menuRowsTopPadding;
    public final float profileSelectionTopPadding;
    public final float profilesRowTopPadding;

    /**
     * Values are stored without validation, in the same order as the fields.
     */
    public ProfilesMenuSettings(

        float avatarSize,

        BiasAlignment avatarAlignment,

        PaddingValues speechBubblePadding,

        PaddingValues moshlingStaticPadding,

        float headerAspectRatio,

        float contentHorizontalPadding,

        float profileItemWidth,

        float menuTopPadding,
        float menuRowsTopPadding,
        float profileSelectionTopPadding,

        float profilesRowTopPadding
    ) {
        this.avatarSize = avatarSize;
        this.avatarAlignment = avatarAlignment;
        this.speechBubblePadding = speechBubblePadding;
        this.moshlingStaticPadding = moshlingStaticPadding;
        this.headerAspectRatio = headerAspectRatio;
        this.contentHorizontalPadding = contentHorizontalPadding;
        this.profileItemWidth = profileItemWidth;
        this.menuTopPadding = menuTopPadding;
        this.menuRowsTopPadding = menuRowsTopPadding;
        this.profileSelectionTopPadding = profileSelectionTopPadding;
        this.profilesRowTopPadding = profilesRowTopPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfilesMenuSettings)) return false;
        ProfilesMenuSettings o = (ProfilesMenuSettings) other;
        if (!Dimensions.areEqual(this.avatarSize, o.avatarSize)) return false;
        // The object fields compare by their own equals, so distinct but equal instances still
        // match.
        if (!this.avatarAlignment.equals(o.avatarAlignment)) return false;
        if (!this.speechBubblePadding.equals(o.speechBubblePadding)) return false;
        if (!this.moshlingStaticPadding.equals(o.moshlingStaticPadding)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.headerAspectRatio, o.headerAspectRatio) != 0) return false;
        // The remaining six Dp fields all compare through Dimensions.areEqual, and the first
        // mismatch returns false.
        if (!Dimensions.areEqual(this.contentHorizontalPadding, o.contentHorizontalPadding)) return false;
        if (!Dimensions.areEqual(this.profileItemWidth, o.profileItemWidth)) return false;
        if (!Dimensions.areEqual(this.menuTopPadding, o.menuTopPadding)) return false;
        if (!Dimensions.areEqual(this.menuRowsTopPadding, o.menuRowsTopPadding)) return false;
        if (!Dimensions.areEqual(this.profileSelectionTopPadding, o.profileSelectionTopPadding)) return false;
        if (!Dimensions.areEqual(this.profilesRowTopPadding, o.profilesRowTopPadding)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field and folds each next one in with result * 31 + hash, in the
        // same order equals checks them.
        int result = Float.hashCode(this.avatarSize);
        // Calling hashCode on a null alignment or padding throws here.
        result = result * 31 + this.avatarAlignment.hashCode();
        result = result * 31 + this.speechBubblePadding.hashCode();
        result = result * 31 + this.moshlingStaticPadding.hashCode();
        result = result * 31 + Float.hashCode(this.headerAspectRatio);
        result = result * 31 + Float.hashCode(this.contentHorizontalPadding);
        result = result * 31 + Float.hashCode(this.profileItemWidth);
        result = result * 31 + Float.hashCode(this.menuTopPadding);
        result = result * 31 + Float.hashCode(this.menuRowsTopPadding);
        result = result * 31 + Float.hashCode(this.profileSelectionTopPadding);
        result = result * 31 + Float.hashCode(this.profilesRowTopPadding);
        return result;
    }

    @Override
    public final String toString() {
        // Only the seven Dp fields are formatted, and the alignment and paddings print through
        // their own toString when appended.
        String avatarSizeStr = Dimensions.format(this.avatarSize);
        String contentPaddingStr = Dimensions.format(this.contentHorizontalPadding);
        String itemWidthStr = Dimensions.format(this.profileItemWidth);
        String menuTopStr = Dimensions.format(this.menuTopPadding);
        String menuRowsTopStr = Dimensions.format(this.menuRowsTopPadding);
        String selectionTopStr = Dimensions.format(this.profileSelectionTopPadding);
        String rowTopStr = Dimensions.format(this.profilesRowTopPadding);
        StringBuilder sb = new StringBuilder("ProfilesMenuSettings(avatarSize=");
        sb.append(avatarSizeStr);
        sb.append(", avatarAlignment=");
        // append(Object) uses String.valueOf, so a null here would print as "null", though equals
        // and hashCode would throw on it.
        sb.append(this.avatarAlignment);
        sb.append(", speechBubblePadding=");
        sb.append(this.speechBubblePadding);
        sb.append(", moshlingStaticPadding=");
        sb.append(this.moshlingStaticPadding);
        sb.append(", headerAspectRatio=");
        // Appended as a raw float, so for example 1.5 prints as 1.5 with no unit.
        sb.append(this.headerAspectRatio);
        sb.append(", contentHorizontalPadding=");
        sb.append(contentPaddingStr);
        sb.append(", profileItemWidth=");
        sb.append(itemWidthStr);
        sb.append(", menuTopPadding=");
        sb.append(menuTopStr);
        sb.append(", menuRowsTopPadding=");
        sb.append(menuRowsTopStr);
        sb.append(", profileSelectionTopPadding=");
        sb.append(selectionTopStr);
        sb.append(", profilesRowTopPadding=");
        sb.append(rowTopStr);
        sb.append(")");
        return sb.toString();
    }
}
