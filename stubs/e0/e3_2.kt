// Adapter: e0.e3_2 stands for androidx.compose.foundation.layout.RowScope.
package e0

typealias e3_2 = androidx.compose.foundation.layout.RowScope
