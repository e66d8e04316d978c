// Adapter: geometry.Offset stands for androidx.compose.ui.geometry.Offset.
package geometry

typealias Offset = androidx.compose.ui.geometry.Offset
