// Adapter: t3.d_2 stands for androidx.compose.ui.unit.Density; G0 and i1 are its renamed toDp and
// toPx, with Dp values as plain floats.
package t3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias d_2 = Density

/** Int.toDp() */
fun Density.G0(px: Int): Float = px.toDp().value

/** Dp.toPx() */
fun Density.i1(dp: Float): Float = Dp(dp).toPx()
