package app.util

import androidx.compose.runtime.Composable

/** Screen-size checks for the layouts. */
object ScreenSizes {
    /** True on a tablet (smallest width of 600dp or more). */
    @Composable
    fun isTablet(): Boolean = ui.components.isTablet()
}
