/*
 * Hosts a classic RecyclerView grid inside Compose through AndroidView, passing it a factory that
 * attaches the given adapter, grid layout manager and spacing decoration.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.d_2
import app.ui.decor.ItemSpacingDecoration

internal object CollectionGridComponents {

    @Composable
    fun CollectionGrid(
        modifier: Modifier,
        adapter: d_2,
        layoutManager: GridLayoutManager,
        itemDecoration: ItemSpacingDecoration
    ) {
        // Keyed on all three objects, so a new factory is built only when one of them changes.
        val factory = remember(layoutManager, adapter, itemDecoration) {
            RecyclerViewFactory(layoutManager, adapter, itemDecoration)
        }
        AndroidView(
            factory = factory,
            modifier
        )
    }
}
