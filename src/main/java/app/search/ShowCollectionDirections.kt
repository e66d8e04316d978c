/*
 * Describes the navigation from the search screen to the collection screen and packs its argument
 * into a Bundle. a() stores the collection under "collection", as a Parcelable if its class is
 * one, otherwise as a Serializable. b() returns the action id.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.search.SearchCollection
import java.io.Serializable

/**
 * Search screen to collection screen (search_navigation), carrying the collection that
 * CollectionFragmentArgs reads back under "collection".
 */
class ShowCollectionDirections(
    val collection: SearchCollection
) : w8.m0_2 {
    override val actionId: Int = R.id.action_searchFragment_to_collectionFragment

    override fun a(): Bundle {
        val bundle = Bundle()
        // The check is made on the class, so a collection that is neither gives an empty bundle.
        if (Parcelable::class.java.isAssignableFrom(SearchCollection::class.java)) {
            bundle.putParcelable("collection", this.collection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchCollection::class.java)) {
            bundle.putSerializable("collection", this.collection as Serializable)
        }
        return bundle
    }

    override fun b(): Int = actionId
}
