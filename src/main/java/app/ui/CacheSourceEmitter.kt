package app.ui

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Colours of the shared player and chip buttons on the dark background. */
object CacheSourceEmitter {
    val accent = AppColors.accent
    val chipContainer = Color(0x33FFFFFF)
    val chipDisabledContainer = Color(0x1AFFFFFF)
    val rowBackground = Color(0x993B338A)
    val captionBackground = Color(0x33FFFFFF)
    val captionText = Color.White
}
