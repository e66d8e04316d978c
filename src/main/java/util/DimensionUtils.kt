package util

import android.content.Context

/** The older screens' dimension helper (com.jalromex.sleepstories.util.DimensionUtils) under the package some Kotlin views import. */
object DimensionUtils {
    fun dpToPx(dp: Float, context: Context): Float =
        com.jalromex.sleepstories.util.DimensionUtils.dpToPx(dp, context)
}
