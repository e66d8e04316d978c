// Adapter: f1.y1_2 stands for androidx.compose.runtime.MutableFloatState.
package f1

typealias y1_2 = androidx.compose.runtime.MutableFloatState
