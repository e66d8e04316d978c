// Adapter: t3.k_2 stands for androidx.compose.ui.unit.IntOffset (`k_2(packed)` is its constructor).
package t3

typealias k_2 = androidx.compose.ui.unit.IntOffset
