// Adapter: f1.z0_2 stands for androidx.compose.runtime.DisposableEffectScope.
package f1

typealias z0_2 = androidx.compose.runtime.DisposableEffectScope
