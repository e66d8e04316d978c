/*
 * Fills a lazy list with one entry per element of items. The same list, selection callback, group
 * id, coroutine scope and list state go to both a content-type builder and a per-item content
 * builder.
 */
package app.ui.components

import g0.LazyListScope
import n1.ComposableLambdaImpl
import kotlinx.coroutines.CoroutineScope

class GroupLazyRowContent(
    val items: List<*>,
    val onItemSelected: (String) -> Unit,
    val itemContent: (String, String) -> Unit,
    val groupId: String,
    val scope: CoroutineScope,
    val listState: g0.s0_2,
) : Function1<LazyListScope, Unit> {

    override fun invoke(block: LazyListScope) {
        val items = this.items
        val size = items.size
        val contentType = GroupFiltersAdapter.ItemContentType(items)
        val content = GroupFiltersAdapter.ItemContent(items, onItemSelected, itemContent, groupId, scope, listState)
        // The list is read once, so the count and both builders see the same items; null goes in
        // the slot after the count.
        block.a(size, null, contentType, ComposableLambdaImpl(2039820996, true, content))
    }

}
