package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Text of the date pickers. */
val PickerTextColor = Color(0xFFF2F4FF)

/** Band behind the selected row of the date pickers. */
val PickerHighlightColor = Color(0x33FFFFFF)

val ScreenBackground = Color(0xFF0E1433)

val ContentBackground = Color(0xFF1C2550)

/** Colour rgb (0xRRGGBB) at alphaPercent per cent opacity. */
fun colorWithAlpha(rgb: Int, alphaPercent: Int): Color = theme.AppColors.alpha(rgb, alphaPercent)

/** Fills the element with the screen background colour. */
fun Modifier.screenBackground(): Modifier = background(ScreenBackground)

/** The app theme, around a whole screen. */
@Composable
fun Providerss(content: @Composable () -> Unit) {
    theme.AppTheme(content)
}

/** Colours of the sign-in screens. */
object ColorValues {
    val headerText = Color(0xFFFFFFFF)
    val gradientStart = Color(0xFF0E1433)
    val gradientEnd = Color(0xFF2E3A7A)

    /** Colour rgb (0xRRGGBB) at alphaPercent per cent opacity. */
    fun get(rgb: Int, alphaPercent: Int): Color = theme.AppColors.alpha(rgb, alphaPercent)
}

/** Colours of the colouring game. */
object ColoringColors {
    val boardBackground = Color(0xFF242D5C)
    val paletteBackground = Color(0xFF1C2550)
    val progressFill = Color(0xFFFFC94D)
}

/** Colours of the settings screens. */
object Colors {
    val TEXT_ON_BG = Color(0xFFF2F4FF)
    val ICON_ENABLED_BG = Color(0xFFFFC94D)
    val TIME_BACKGROUND = Color(0xFF1C2550)
    val SWITCH_TRACK_CHECKED = Color(0xFFFFC94D)
    val SWITCH_TRACK_UNCHECKED = Color(0xFF3A3F5C)
}
