// Adapter: f1.z1_2 stands for androidx.compose.runtime.MutableIntState.
package f1

typealias z1_2 = androidx.compose.runtime.MutableIntState
