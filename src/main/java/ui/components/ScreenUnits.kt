package ui.components

import android.content.Context
import androidx.compose.ui.unit.Dp

/** Converts between dp and pixels with the screen density of context. */
object ScreenUnits {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Dp, context: Context): Float = dpToPx(dp.value, context)

    @JvmStatic
    fun pxToDp(px: Float, context: Context): Dp = Dp(px / context.resources.displayMetrics.density)
}
