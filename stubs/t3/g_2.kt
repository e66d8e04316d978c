// Adapter: t3.g_2 stands for androidx.compose.ui.unit.Dp; `g_2(n)` boxes an Int value and
// `g_2.i` is its equals on raw values.
package t3

import androidx.compose.ui.unit.Dp

typealias g_2 = Dp

fun g_2(value: Int): Dp = Dp(value.toFloat())

/** Dp equality on raw values */
fun Dp.Companion.i(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
