// Adapter: layout.PaddingFactory stands for androidx.compose.foundation.layout.PaddingKt's
// PaddingValues(start, top, end, bottom)$default as Java callers use it: sides as raw Dp floats, and
// mask bits 1, 2, 4, 8 leave start, top, end, bottom at their default 0.dp.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object PaddingFactory {
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}
