package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Material colours of the app: light text on a deep night-sky blue, with a warm yellow accent. */
private val NightSkyColorScheme = darkColorScheme(
    primary = AppColors.primary,
    onPrimary = Color.White,
    secondary = AppColors.accent,
    onSecondary = AppColors.textDark,
    background = AppColors.Background,
    onBackground = AppColors.textPrimary,
    surface = AppColors.trayBackground,
    onSurface = AppColors.textPrimary,
)

/** The app's theme: wraps content in MaterialTheme with the night-sky colours and lato text. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = NightSkyColorScheme,
        typography = AppMaterialTypography,
        content = content,
    )
}
