package app.forgotpassword2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** The sizes of the forgot-password layout, one set a screen orientation (ForgotPasswordLayout). */
data class ContentSettings(
    val headerHeight: Dp,
    val contentWidthFraction: Float,
    val titleTopPadding: Dp,
    val titleStyle: TextStyle,
    val descriptionStyle: TextStyle,
    val mascotSize: DpSize,
    val shadowOffset: Dp,
    val bubbleRowTopPadding: Dp,
    val bubbleWidth: Dp,
)
