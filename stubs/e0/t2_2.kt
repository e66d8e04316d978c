// Adapter: e0.t2_2 stands for androidx.compose.foundation.layout.PaddingValues.
package e0

typealias t2_2 = androidx.compose.foundation.layout.PaddingValues
