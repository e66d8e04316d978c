// Adapter: layout.v2_2 stands for androidx.compose.foundation.layout.PaddingValues (its
// PaddingValuesImpl); `v2_2(start, top, end, bottom)` builds one from Dp values given as floats.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

typealias v2_2 = PaddingValues

fun v2_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
