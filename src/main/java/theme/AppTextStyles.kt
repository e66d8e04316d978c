/*
 * Defines the app's text styles in lato: two named styles, a bodyText style read through
 * appTypography, and a Material Typography whose every slot takes latoFamily while keeping
 * Material's default sizes and weights. AppTheme passes that last one to MaterialTheme.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** Named text styles of the app. */
object AppTextStyles {
    /**
     * Centred 16sp text with a 22sp line height: the same size and spacing as
     * appTypography.bodyText, but centred.
     */
    val dialogMessageStyle = TextStyle(
        fontFamily = latoFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        textAlign = TextAlign.Center,
    )
    /**
     * Same 16sp size as the dialog style but bold, with no line height or alignment set, so those
     * come from the surrounding text style.
     */
    val profileNameStyle = TextStyle(
        fontFamily = latoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
    )
}

/** A set of text styles, read as appTypography.bodyText. */
class AppTypographyStyles(val bodyText: TextStyle)

val appTypography = AppTypographyStyles(
    bodyText = TextStyle(fontFamily = latoFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp),
)

/** Material typography with every style in lato. */
internal val AppMaterialTypography: Typography = Typography().run {
    /**
     * Copying from a default Typography() changes only the font family, so each of the fifteen
     * styles keeps the size, weight and spacing Material gives it.
     */
    copy(
        displayLarge = displayLarge.copy(fontFamily = latoFamily),
        displayMedium = displayMedium.copy(fontFamily = latoFamily),
        displaySmall = displaySmall.copy(fontFamily = latoFamily),
        headlineLarge = headlineLarge.copy(fontFamily = latoFamily),
        headlineMedium = headlineMedium.copy(fontFamily = latoFamily),
        headlineSmall = headlineSmall.copy(fontFamily = latoFamily),
        titleLarge = titleLarge.copy(fontFamily = latoFamily),
        titleMedium = titleMedium.copy(fontFamily = latoFamily),
        titleSmall = titleSmall.copy(fontFamily = latoFamily),
        bodyLarge = bodyLarge.copy(fontFamily = latoFamily),
        bodyMedium = bodyMedium.copy(fontFamily = latoFamily),
        bodySmall = bodySmall.copy(fontFamily = latoFamily),
        labelLarge = labelLarge.copy(fontFamily = latoFamily),
        labelMedium = labelMedium.copy(fontFamily = latoFamily),
        labelSmall = labelSmall.copy(fontFamily = latoFamily),
    )
}
