// Adapter: t3.IntOffset stands for androidx.compose.ui.unit.IntOffset.
package t3

typealias IntOffset = androidx.compose.ui.unit.IntOffset
