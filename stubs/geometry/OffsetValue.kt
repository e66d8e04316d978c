// Adapter: geometry.OffsetValue stands for androidx.compose.ui.geometry.Offset (`OffsetValue(packed)`
// is its constructor from the packed value).
package geometry

typealias OffsetValue = androidx.compose.ui.geometry.Offset
