/*
 * Adds one grid cell per list entry to a LazyGridScope, drawing each entry through GridItem with
 * the shared itemContent callback.
 */
package app.settings

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

class LazyGridItems(
    val items: List<Any?>,
    val itemContent: (Any?) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(items) { item ->
            GridItem(item, itemContent)
        }
    }
}
