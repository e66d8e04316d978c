/*
 * Wraps a clicked SearchCollection in ShowCollectionDirections and passes them to
 * a9.c_2.a(fragment).c. Any other argument throws at the cast.
 */
package app.search

import a9.c

import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.ui.search.SearchFragment

class OpenCollectionLambda(val fragment: SearchFragment) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val collection = o as SearchCollection
        val directions = ShowCollectionDirections(collection)
        a9.c_2.a(fragment).c(directions)
    }
}
