// Adapter: a2.i_2 stands for androidx.compose.ui.geometry.Offset; `a` is its packed value.
package a2

import androidx.compose.ui.geometry.Offset

typealias i_2 = Offset

val Offset.a: Long get() = packedValue
