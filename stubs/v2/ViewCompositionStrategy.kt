// Adapter: v2.ViewCompositionStrategy stands for androidx.compose.ui.platform.ViewCompositionStrategy.
package v2

typealias ViewCompositionStrategy = androidx.compose.ui.platform.ViewCompositionStrategy
