/*
 * Holds layout settings for a bottom sheet and defines its own equality, hash and string forms.
 * Two instances built from the same five constructor values are equal and hash alike.
 */
package app.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

class ConfirmSelectionSheetSettings(
    val maxWidth: Float,
    val avatarSize: DpSize,
    val horizontalSpacing: Dp,
    val avatarOffset: Dp,
    val titleStyle: TextStyle,
) {
    /**
     * Derived from fields that equals already compares, so it needs no check of its own. Example:
     * an avatar 80 dp tall with a 24 dp offset gives 56 dp.
     */
    val titleOffset: Dp = avatarSize.height - avatarOffset

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmSelectionSheetSettings) return false
        // The Float is compared with compareTo, not ==, so NaN equals NaN and 0.0f differs from
        // -0.0f. This matches Float.hashCode and keeps equal objects at equal hashes.
        return maxWidth.compareTo(other.maxWidth) == 0 &&
            avatarSize == other.avatarSize &&
            horizontalSpacing == other.horizontalSpacing &&
            avatarOffset == other.avatarOffset &&
            titleStyle == other.titleStyle
    }

    override fun hashCode(): Int {
        var r = maxWidth.hashCode()
        r = 31 * r + avatarSize.hashCode()
        r = 31 * r + horizontalSpacing.hashCode()
        r = 31 * r + avatarOffset.hashCode()
        r = 31 * r + titleStyle.hashCode()
        return r
    }

    override fun toString(): String {
        return "ConfirmUserSelectionBottomSheetSettings(maxWidth=" + maxWidth + ", avatarSize=" + avatarSize + ", horizontalSpacing=" + horizontalSpacing + ", avatarOffset=" + avatarOffset + ", titleStyle=" + titleStyle + ")"
    }
}
