// Adapter: s2.LayoutCoordinates stands for androidx.compose.ui.layout.LayoutCoordinates (like
// s2.y_2); `Z(offset)` is its localToRoot(offset).
package s2

import androidx.compose.ui.geometry.Offset

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.Z(offset: Offset): Offset = localToRoot(offset)
