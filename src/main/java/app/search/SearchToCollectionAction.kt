/*
 * Describes the navigation from search to a collection screen. a() packs the collection and
 * goBackToSearch=true into a Bundle. b() gives the navigation action id.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.search.SearchCollection
import java.io.Serializable

class SearchToCollectionAction(
    val collection: SearchCollection,
) : w8.m0_2 {

    override fun a(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the instance, so every call takes the same
        // branch. Parcelable wins when both interfaces apply. If neither applies,
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(SearchCollection::class.java)) {
            result.putParcelable("collection", collection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchCollection::class.java)) {
            result.putSerializable("collection", collection as Serializable)
        } else {
            throw UnsupportedOperationException(
                SearchCollection::class.java.name + " must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
        result.putBoolean("goBackToSearch", true)
        return result
    }

    override fun b(): Int = R.id.action_searchFragment_to_collectionFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchToCollectionAction) return false
        return collection == other.collection
    }

    override fun hashCode(): Int {
        // goBackToSearch is always true, so it only adds a constant, and equality depends on
        // collection alone.
        return 31 * collection.hashCode() + true.hashCode()
    }

    override fun toString(): String {
        return "ActionSearchFragmentToCollectionFragment(" +
            "collection=$collection, " +
            "goBackToSearch=true)"
    }
}
