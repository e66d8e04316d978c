/*
 * Groups the layout sizes, spacings and title style that the welcome popup composables read,
 * including the isTablet switch that picks tablet or phone placement.
 */
package app.dialogs

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

data class WelcomeSetting(
    val maxWidth: Float,
    val avatarSize: DpSize,
    val horizontalSpacing: Dp,
    val titleFont: TextStyle,
    val innerPaddingTop: Dp,
    val contentSpacing: Dp,
    val rowSpacing: Dp,
    val avatarOffset: Dp,
    val speechBubbleHorizontalPadding: Dp,
    val isTablet: Boolean,
    val demoRowHorizontalPadding: Dp
)
