// Adapter: f1.MutableState stands for androidx.compose.runtime.MutableState.
package f1

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
