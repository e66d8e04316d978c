// Adapter: f1.State stands for androidx.compose.runtime.State.
package f1

typealias State<T> = androidx.compose.runtime.State<T>
