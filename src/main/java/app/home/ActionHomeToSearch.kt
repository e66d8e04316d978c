/*
 * Wraps the optional search collection as the argument for navigating from home to the search
 * screen, with its action resource id. Equality, hashing and text depend only on that collection.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.search.SearchCollection
import java.io.Serializable

class ActionHomeToSearch(
    val collection: SearchCollection?
) : w8.m0_2 {
    override val actionId: Int = R.id.action_home_fragment_to_search_activity

    override fun a(): Bundle {
        val bundle = Bundle()
        // As with the playlist action, the declared class decides between putParcelable and
        // putSerializable. A null collection is still stored under "collection".
        if (Parcelable::class.java.isAssignableFrom(SearchCollection::class.java)) {
            bundle.putParcelable("collection", this.collection as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchCollection::class.java)) {
            bundle.putSerializable("collection", this.collection as Serializable?)
        }
        return bundle
    }

    override fun b(): Int = actionId

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ActionHomeToSearch) {
            return false
        }
        return this.collection == obj.collection
    }

    override fun hashCode(): Int {
        // A null collection hashes to 0.
        return this.collection?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionHomeFragmentToSearchActivity(collection=" + this.collection + ")"
    }
}
