// Renamed member of androidx.compose.ui.Alignment that the callers reach as ui.Alignment: its
// companion's `top` is Top. (ui.Alignment itself can't be a typealias here: the callers reach its
// nested Vertical and Companion, which a typealias doesn't carry; they import the real class.)
package ui

val androidx.compose.ui.Alignment.Companion.top: androidx.compose.ui.Alignment.Vertical get() = Top
