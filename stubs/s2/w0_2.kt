// Adapter: s2.w0_2 stands for androidx.compose.ui.layout.MeasurePolicy.
package s2

typealias w0_2 = androidx.compose.ui.layout.MeasurePolicy
