// Adapter: e0.b0_2 stands for androidx.compose.foundation.layout.ColumnScope (ColumnScopeInstance);
// `b` is its align(Alignment.Horizontal).
package e0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias b0_2 = ColumnScope

/** align(alignment) */
fun ColumnScope.b(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }
