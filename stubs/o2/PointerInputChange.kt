// Adapter: o2.PointerInputChange stands for androidx.compose.ui.input.pointer.PointerInputChange.
package o2

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
