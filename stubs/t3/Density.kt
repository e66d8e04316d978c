// Adapter: t3.Density stands for androidx.compose.ui.unit.Density.
package t3

typealias Density = androidx.compose.ui.unit.Density
