// Adapter: b2.g2_2 stands for androidx.compose.ui.graphics.Shape.
package b2

typealias g2_2 = androidx.compose.ui.graphics.Shape
