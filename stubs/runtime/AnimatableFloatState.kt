// Adapter: runtime.AnimatableFloatState stands for androidx.compose.runtime.MutableFloatState.
package runtime

typealias AnimatableFloatState = androidx.compose.runtime.MutableFloatState
