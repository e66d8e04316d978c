// Adapter: a2.d_2 stands for androidx.compose.ui.geometry.Offset (`d_2(packed)` is its constructor).
package a2

typealias d_2 = androidx.compose.ui.geometry.Offset
