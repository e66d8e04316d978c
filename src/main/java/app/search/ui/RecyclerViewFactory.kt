/*
 * Creates the RecyclerView for an AndroidView factory, wiring in a layout manager, adapter and
 * item decoration that were built elsewhere.
 */
package app.search.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import app.ui.decor.ItemSpacingDecoration

internal class RecyclerViewFactory(
    private val layoutManager: GridLayoutManager,
    private val adapter: d_2,
    private val itemDecoration: ItemSpacingDecoration

) : (Context) -> RecyclerView {

    override fun invoke(context: Context): RecyclerView {
        val recyclerView = RecyclerView(context)
        // A layout manager can belong to only one RecyclerView, so calling this again while an
        // earlier view still holds it makes RecyclerView throw.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)
        return recyclerView
    }
}
