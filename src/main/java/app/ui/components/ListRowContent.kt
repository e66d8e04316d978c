/*
 * Supplies the body of a lazy row: it registers one entry per element of items and, for each
 * index, builds a CachedItemsBinder over the same list, callbacks, scope and list state, then
 * binds it. Keys are null, so entries are identified by position, and content types come from
 * ListItemGetter.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ListRowContent(
    private val items: ArrayList<Any>,
    private val titleFor: (Any) -> String,
    private val subtitleFor: (Any) -> String,
    private val itemContent: (Any, Int) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = items.size,
            key = null,
            contentType = ListItemGetter(items)
        ) { index ->
            CachedItemsBinder(
                items = items,
                titleFor = titleFor,
                subtitleFor = subtitleFor,
                itemContent = itemContent,
                scope = scope,
                listState = listState
            ).bind(index)
        }
    }
}
