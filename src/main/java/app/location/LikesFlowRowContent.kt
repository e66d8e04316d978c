/*
 * Emits one fixed-width Box per item, in list order, inside the caller's FlowRow, and lets the
 * caller draw the item into it. The spacing value is used as that width, and an empty list emits
 * nothing.
 */
package app.location

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.LikesFlowRowContent(
    items: List<Any?>,
    spacing: Dp,
    itemContent: @Composable BoxScope.(Any?) -> Unit,
) {
    for (item in items) {
        Box(modifier = Modifier.width(spacing)) {
            itemContent(item)
        }
    }
}
