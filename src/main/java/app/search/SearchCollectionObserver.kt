package app.search

import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.ui.search.SearchFragment

/** A collection picked on the search screen opens in the collection screen. */
class SearchCollectionObserver(val fragment: SearchFragment) : (SearchCollection) -> Unit {
    override fun invoke(collection: SearchCollection) {
        fragment.findNavController().navigate(ShowCollectionDirections(collection))
    }
}
