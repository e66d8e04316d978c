/*
 * Fills a lazy list scope with one item per entry of the captured list. The key, content-type and
 * content lambdas are all built from that same list. The item content receives itemContent before
 * headerContent.
 */
package app.tiles

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyRowContent(
    private val items: List<*>,
    private val scope: ServiceLocator,
    private val itemContent: Function1<*, *>,
    private val headerContent: Function1<*, *>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as LazyListScope
        val key = MultiLambda(0)
        val size = items.size
        val keyAtIndex = IndexedItemLambda(key, items)
        val contentType = TileTypeSelector(items)
        val tileContent = SelectableTileItemLambda(items, scope, itemContent, headerContent)
        listScope.items(size, keyAtIndex, contentType, composableLambdaInstance(2039820996, true, tileContent))
        return Unit
    }
}
