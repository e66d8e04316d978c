// Adapter: f1.b2_2 stands for androidx.compose.runtime.MutableState.
package f1

typealias b2_2<T> = androidx.compose.runtime.MutableState<T>
