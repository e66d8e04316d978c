// Adapter: t3.o_2 stands for androidx.compose.ui.unit.LayoutDirection.
package t3

typealias o_2 = androidx.compose.ui.unit.LayoutDirection
