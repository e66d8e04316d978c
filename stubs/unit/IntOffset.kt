// Adapter: unit.IntOffset stands for androidx.compose.ui.unit.IntOffset.
package unit

typealias IntOffset = androidx.compose.ui.unit.IntOffset
