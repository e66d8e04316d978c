package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import theme.chromaticaFamily
import theme.poppinsFamily

/** The app's theme, as the dialogs call it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    theme.AppTheme(content)
}

/** Font families by role. */
object AppFonts {
    val button: FontFamily = poppinsFamily
    val heading: FontFamily = chromaticaFamily
}

val SolidBackgroundColor = Color(0xFF0E1433)

val GradientStartColor = Color(0xFF0E1433)

val GradientCenterColor = Color(0xFF1C2550)

val GradientEndColor = Color(0xFF2E3A7A)

/** Packed chip and tint colours, for the Java callers. */
object ColorPalette {
    @JvmField val selectedChipColor: Long = Color(0xFFFFC94D).value.toLong()
    @JvmField val unselectedChipColor: Long = Color(0xFF242D5C).value.toLong()
    @JvmField val selectedTint: Long = Color(0xFF0E1433).value.toLong()
    @JvmField val unselectedTint: Long = Color(0xFFF2F4FF).value.toLong()
}
