package units

import android.content.Context
import ui.components.ScreenUnits

/** dp to pixels with the screen density of context (ScreenUnits.dpToPx). */
fun dpToPx(dp: Float, context: Context): Float = ScreenUnits.dpToPx(dp, context)

/** Pixels to dp with the screen density of context, as a plain number (ScreenUnits.pxToDp). */
fun pxToDp(px: Float, context: Context): Float = ScreenUnits.pxToDp(px, context).value
