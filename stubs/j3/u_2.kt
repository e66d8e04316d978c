// Adapter: j3.u_2 stands for androidx.compose.ui.text.font.FontFamily.
package j3

typealias u_2 = androidx.compose.ui.text.font.FontFamily
