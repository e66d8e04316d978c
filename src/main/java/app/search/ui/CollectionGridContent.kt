/*
 * Fills a lazy grid with one cell per entry of the shared state list, each drawn by TileListItems
 * from the list and its index, then appends one extra cell for the filter link when there is one.
 */
package app.search.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.search.SearchViewModel
import com.jalromex.sleepstories.data.model.search.ViewFilterLink

internal class CollectionGridContent(
    private val items: SnapshotStateList<Any>,
    private val filterLink: ViewFilterLink?,
    private val itemFactory: SearchViewModel,
    private val startIndex: Int
) : (LazyGridScope) -> Unit {

    override fun invoke(grid: LazyGridScope) {
        grid.items(items.size) { index ->
            TileListItems(items, index, itemFactory)
        }
        filterLink?.let {
            grid.item(
                span = ColorItemBuilder(startIndex),
                content = { updateAndGetItem(it, itemFactory) }
            )
        }
    }
}
