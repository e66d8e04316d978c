// Adapter: f1.y2_2 stands for androidx.compose.runtime.CompositionLocalMap.
package f1

typealias y2_2 = androidx.compose.runtime.CompositionLocalMap
