// Adapter: unit.Density stands for androidx.compose.ui.unit.Density.
package unit

typealias Density = androidx.compose.ui.unit.Density
