/*
 * Function values shared by the UI: one passes errors to DataCacheManager.logResetError, one
 * splits a packed value, and one logs a fixed debug line.
 */
package app.ui.mapping

import com.jalromex.sleepstories.data.DataCacheManager
import timber.log.Timber
import t3.n_2
import w.p_2

object MappingFunctions {
    val handleError: (Throwable) -> Unit =
        { DataCacheManager.logResetError(it) }

    // Splits the packed value into its high and low 32-bit halves
    val intSizeToAnimationVector: (n_2) -> p_2 =
        { size -> p_2((size.a shr 32).toInt(), (size.a and 0xffffffffL).toInt()) }

    /**
     * The Pair argument is ignored; Timber's tag applies only to the next log call, so it must
     * come right before d.
     */
    val logColorPalette: ((Pair<*, *>) -> Unit) =
        {
            val logger = Timber.Forest
            logger.tag("ColorPalette")
            logger.d("right element positioned")
        }
}
