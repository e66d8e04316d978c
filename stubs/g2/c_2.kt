// Adapter: g2.c_2 stands for androidx.compose.ui.graphics.painter.Painter.
package g2

typealias c_2 = androidx.compose.ui.graphics.painter.Painter
