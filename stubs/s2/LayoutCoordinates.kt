// Adapter: s2.LayoutCoordinates stands for androidx.compose.ui.layout.LayoutCoordinates (like
// androidx.compose.ui.layout.LayoutCoordinates); `Z(offset)` is its localToRoot(offset), also on packed offsets; `a()` is its size packed
// (width high, height low).
package s2

import androidx.compose.ui.geometry.Offset

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.Z(offset: Offset): Offset = localToRoot(offset)

fun LayoutCoordinates.Z(offset: Long): Long = localToRoot(Offset(offset)).packedValue

fun LayoutCoordinates.a(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
