// Stands for androidx.compose.foundation.lazy.layout.IntervalList.Interval (compose-foundation) under the invented name layout.LayoutItem.
package layout

typealias LayoutItem = androidx.compose.foundation.lazy.layout.IntervalList.Interval<*>
