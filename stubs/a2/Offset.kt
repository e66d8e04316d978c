// Adapter: a2.Offset stands for androidx.compose.ui.geometry.Offset.
package a2

typealias Offset = androidx.compose.ui.geometry.Offset
