// Adapter: metrics.LayoutDirection stands for androidx.compose.ui.unit.LayoutDirection.
package metrics

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
