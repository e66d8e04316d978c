// Adapter: s2.y_2 stands for androidx.compose.ui.layout.LayoutCoordinates.
package s2

typealias y_2 = androidx.compose.ui.layout.LayoutCoordinates
