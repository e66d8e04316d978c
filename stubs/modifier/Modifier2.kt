// Adapter: modifier.Modifier2 stands for androidx.compose.ui.Modifier; `Modifier2.Empty` is the
// empty Modifier (its companion).
package modifier

import androidx.compose.ui.Modifier

typealias Modifier2 = Modifier

val Modifier.Companion.Empty: Modifier get() = this
