// Adapter: e0.h1_2 stands for androidx.compose.foundation.layout.HorizontalAlignElement (internal to
// the library); `h1_2(alignment)` is the element ColumnScope's align(alignment) adds.
package e0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun h1_2(alignment: Alignment.Horizontal): Modifier = ScopeInstances.alignHorizontal(Modifier, alignment)
