/*
 * Kind 0 stores a clicked search collection as the search view model's selected collection. Every
 * other kind sizes a Drawable to the draw scope and paints it onto the scope's canvas.
 */
package app.search

import b2.a
import b2.i
import d2.Y0
import d2.a
import d2.c

import android.graphics.drawable.Drawable
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.ui.search.SearchFragment

class ItemLambda(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val collection = o as SearchCollection
                val viewModel = fragment.viewModel
                viewModel.selectedCollection.i(collection)
            }
            else -> {
                val drawable = target as Drawable
                val drawScope = o as d2.d_2
                val canvas = drawScope.Y0().a()
                // The size is packed as two float bit patterns: width in the high half, height in the low half
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.c() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.c() and 0xffffffffL).toInt()).toInt()
                )
                // With a packed width of 100.7f and height of 50f, toInt truncates and the bounds
                // become 0, 0, 100, 50. The drawable is then drawn through the wrapped canvas.
                drawable.draw(b2.c0_2.a(canvas))
            }
        }
    }
}
