// Adapter: t3.IntOffset stands for androidx.compose.ui.unit.IntOffset.
package t3

typealias IntOffset = androidx.compose.ui.unit.IntOffset

/** IntOffset(x, y), the library's top-level factory of the same name. */
fun IntOffset(x: Int, y: Int): IntOffset = androidx.compose.ui.unit.IntOffset(x, y)
