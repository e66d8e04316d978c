// Adapter: colors.Color stands for androidx.compose.ui.graphics.Color; `UNSET` is Color.Unspecified's
// packed value and `Color(v)` builds one from a packed value.
package colors

typealias Color = androidx.compose.ui.graphics.Color

val androidx.compose.ui.graphics.Color.Companion.UNSET: Long get() = Unspecified.value.toLong()

fun Color(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())
