// Renamed members of androidx.compose.foundation.layout.BoxScope, as the callers of e0.r_2 (the
// BoxScopeInstance) and BoxWithConstraintsScope use them.
package e0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxWithConstraintsScope

/** align(alignment) */
fun BoxScope.d(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** matchParentSize() */
fun BoxScope.e(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }
