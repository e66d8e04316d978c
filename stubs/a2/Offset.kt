// Adapter: a2.Offset stands for androidx.compose.ui.geometry.Offset.
package a2

typealias Offset = androidx.compose.ui.geometry.Offset

/** Offset(x, y), the library's top-level factory of the same name. */
fun Offset(x: Float, y: Float): Offset = androidx.compose.ui.geometry.Offset(x, y)
