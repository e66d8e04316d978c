// Renamed member of androidx.compose.foundation.layout.Arrangement that the callers in package
// layout reach as `Arrangement`: `start` is Start. (A layout.Arrangement typealias wouldn't carry
// the nested Horizontal the callers use; they import the real object.)
package layout

val androidx.compose.foundation.layout.Arrangement.start: androidx.compose.foundation.layout.Arrangement.Horizontal
    get() = Start
