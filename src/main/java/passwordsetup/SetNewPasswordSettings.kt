/*
 * Holds the sizes, offsets and text styles for a password-setting screen in one immutable value
 * that compares and copies field by field.
 */
package passwordsetup

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

data class SetNewPasswordSettings(
    val headerHeight: Dp,
    val maxWidth: Float,
    val titleTopPadding: Dp,
    val titleStyle: TextStyle,
    val bodyStyle: TextStyle,
    val avatarSize: DpSize,
    val shadowBottomOffset: Dp,
    val characterTopOffset: Dp,
    val characterStartOffset: Dp,
    val speechBubbleWidth: Dp,
)
