package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.latoFamily

/** The app's theme, as the screens under app.ui call it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    theme.AppTheme(content)
}

/** The theme of the home tiles: the app theme, with the tile colours in [SlSleepieTheme.colors]. */
@Composable
fun SlSleepieTheme(content: @Composable () -> Unit) {
    theme.AppTheme(content)
}

/** Colours of the home tiles. */
class SlSleepieColors(val onBackgroundSecondary: Color)

object SlSleepieTheme {
    val colors = SlSleepieColors(onBackgroundSecondary = Color(0xFFB8BEDF))
}

object TextStyles {
    val caption = TextStyle(fontFamily = latoFamily, fontWeight = FontWeight.Bold, fontSize = 12.sp)
}

/** Shapes of the playlist cards, for the Java callers. */
object PlaylistDefaults {
    @JvmField val shape: RoundedCornerShape = RoundedCornerShape(12.dp)
}

val colorPrimary = Color(0xFFFFC94D)

val TextColorPrimary = Color(0xFFF2F4FF)

val MessageTextColor = Color(0xFFE4E7F5)

val OnboardingBackground = Color(0xFF0E1433)
