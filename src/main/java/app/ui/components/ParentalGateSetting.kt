/*
 * Holds layout measurements, an avatar size and two text styles in a data class, so equals,
 * hashCode and copy follow all ten fields.
 */
package app.ui.components

import app.codec.TextStyle
import t3.Dp

data class ParentalGateSetting(
    val isTablet: Boolean,
    val titleTopPadding: Float,
    val inputFieldTopPadding: Float,
    val inputFieldBottomPadding: Float,
    val maxWidth: Float,
    val avatarSize: Long,
    val avatarOffset: Float,
    val horizontalSpacing: Float,
    val titleFont: TextStyle,
    val inputFieldFont: TextStyle,
) {
    /**
     * The padding, offset and spacing fields pass through Dp.j, and avatarSize passes through
     * t3.i_2.d. isTablet, maxWidth and both fonts are appended as they are, so maxWidth prints as
     * a plain float.
     */
    override fun toString(): String {
        return "ParentalGateSetting(isTablet=" + isTablet + ", titleTopPadding=" + 
            Dp.j(titleTopPadding) +
        ", inputFieldTopPadding=" + 
            Dp.j(inputFieldTopPadding) +
        ", inputFieldBottomPadding=" + 
            Dp.j(inputFieldBottomPadding) +
        ", maxWidth=" + maxWidth + ", avatarSize=" + 
            t3.i_2.d(avatarSize) +
        ", avatarOffset=" + 
            Dp.j(avatarOffset) +
        ", horizontalSpacing=" + 
            Dp.j(horizontalSpacing) +
        ", titleFont=" + titleFont + ", inputFieldFont=" + inputFieldFont + ")"
    }
}
