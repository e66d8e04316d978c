/*
 * Derives slot layout dimensions from three inputs: the screen height, a moshlings count and a
 * tablet flag. The constructor computes all the other fields once from those inputs: paddings,
 * spacing, slot size, slot width, slot height and image size. Because everything else follows from
 * the inputs, equality, hashing and the string form use only those three.
 */
package app.pelvitor;

import androidx.datastore.preferences.protobuf.StringConcatUtils;
import hashing.IntHashCombiner;
import text.ConcatUtils;
import unit.Dimensions;

public final class ItemSlotsSize {
    public final float screenHeight;
    public final int moshlings;
    public final boolean isTablet;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final float spacing;
    public final float slotSize;
    public final float slotWidth;
    public final float slotHeight;
    public final float imageSize;

    public ItemSlotsSize(float screenHeight, int moshlings, boolean isTablet) {
        this.screenHeight = screenHeight;
        this.moshlings = moshlings;
        this.isTablet = isTablet;
        // Tablets get 20 on every side; phones get 10 horizontally and 15 vertically.
        startPadding = isTablet ? (float) 20 : 10;
        endPadding = isTablet ? (float) 20 : 10;
        topPadding = isTablet ? (float) 20 : 15;
        bottomPadding = isTablet ? (float) 20 : 15;
        spacing = 2;
        // phones derive the slot size from the screen height, tablets use a fixed size
        slotSize = isTablet ? 70 : (screenHeight - (topPadding + bottomPadding)) / 8;
        // Worked example for a phone with screenHeight 800: slotSize = (800 - 30) / 8 = 96.25.
        // Then slotWidth = 10 + 96.25 + 10 = 116.25, slotHeight = 15 + 96.25 + 15 = 126.25 and
        // imageSize = 96.25 * 0.6 = 57.75.
        slotWidth = startPadding + slotSize + endPadding;
        slotHeight = topPadding + slotSize + bottomPadding;
        imageSize = slotSize * 0.6F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSlotsSize)) {
            return false;
        }
        ItemSlotsSize otherParams = (ItemSlotsSize) obj;
        // screenHeight is compared through Dimensions.areEqual rather than ==. The derived fields
        // need no check because they follow from the three inputs.
        return Dimensions.areEqual(this.screenHeight, otherParams.screenHeight) && this.moshlings == otherParams.moshlings && this.isTablet == otherParams.isTablet;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the screen height's hash times 31. IntHashCombiner then folds in
        // moshlings, and the tablet flag's hash is added, so equal inputs give equal hashes.
        int hash = Float.hashCode(this.screenHeight) * 31;
        int combined = IntHashCombiner.combine(this.moshlings, hash, 31);
        return Boolean.hashCode(this.isTablet) + combined;
    }

    @Override
    public final String toString() {
        return ConcatUtils.concat(StringConcatUtils.concat("ItemSlotsSize(screenHeight=", Dimensions.format(this.screenHeight), ", moshlings=", this.moshlings, ", isTablet="), this.isTablet, ")");
    }
}
