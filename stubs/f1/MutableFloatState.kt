// Adapter: f1.MutableFloatState stands for androidx.compose.runtime.MutableFloatState.
package f1

typealias MutableFloatState = androidx.compose.runtime.MutableFloatState
