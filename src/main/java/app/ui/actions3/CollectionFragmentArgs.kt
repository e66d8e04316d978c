/*
 * Reads a CollectionFragment's navigation arguments from a Bundle. collection is required and
 * non-null, while goBackToSearch is optional. A missing or null collection throws
 * IllegalArgumentException. A SearchCollection type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package app.ui.actions3

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.jalromex.sleepstories.data.model.search.SearchCollection

import java.io.Serializable

data class CollectionFragmentArgs(val collection: SearchCollection,
                                  val goBackToSearch: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionFragmentArgs {
            // This is set before reading so that a parcelled collection is rebuilt with the app's
            // class loader.
            bundle.setClassLoader(CollectionFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("collection")) {
                throw IllegalArgumentException("Required argument \"collection\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(SearchCollection::class.java) || Serializable::class.java.isAssignableFrom(SearchCollection::class.java)) {
                val searchCollection = bundle["collection"] as SearchCollection?
                    ?: throw IllegalArgumentException("Argument \"collection\" is marked as non-null but was passed a null value.")
                // Example: a bundle holding only collection yields goBackToSearch true.
                return CollectionFragmentArgs(searchCollection, if (bundle.containsKey("goBackToSearch")) {
                    bundle.getBoolean("goBackToSearch")
                } else {
                    true
                })
            } else {
                throw UnsupportedOperationException(SearchCollection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
