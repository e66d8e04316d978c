/*
 * Gives out a RowColumnData for an arrangement and alignment pair. The default pair (start
 * arrangement, top alignment) gets one shared instance; any other pair is remembered in
 * composition and reused until either key changes.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import ui.top

object RowColumnDataCache {
    @JvmField
    val defaultData = RowColumnData(Arrangement.start, Alignment.Companion.top)

    @JvmStatic
    @Composable
    fun rememberData(
        arrangement: Arrangement.Horizontal,
        alignment: Alignment.Vertical
    ): RowColumnData {
        // The default pair returns the shared object without calling remember.
        if (arrangement == Arrangement.start && alignment == Alignment.Companion.top) {
            return defaultData
        } else
        return remember(arrangement, alignment) {
            RowColumnData(arrangement, alignment)
        }
    }
}
