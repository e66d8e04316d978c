// Adapter: e0.u3_2 stands for androidx.compose.foundation.layout.VerticalAlignElement (internal to
// the library); `u3_2(alignment)` is the element RowScope's align(alignment) adds.
package e0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun u3_2(alignment: Alignment.Vertical): Modifier = ScopeInstances.alignVertical(Modifier, alignment)
