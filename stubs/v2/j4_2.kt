// Adapter: v2.j4_2 stands for androidx.compose.ui.platform.WindowInfo; `a()` is its container size
// as a packed IntSize (width in the high 32 bits, height in the low ones).
package v2

import androidx.compose.ui.platform.WindowInfo

typealias j4_2 = WindowInfo

fun WindowInfo.a(): Long = (containerSize.width.toLong() shl 32) or (containerSize.height.toLong() and 0xFFFFFFFFL)
