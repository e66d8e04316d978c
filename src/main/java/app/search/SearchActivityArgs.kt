/*
 * Reads the optional search collection from a bundle into a navigation argument holder, defaulting
 * to null when the "collection" key is absent.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalromex.sleepstories.data.model.search.SearchCollection
import java.io.Serializable

public data class SearchActivityArgs(
  public val collection: SearchCollection? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchActivityArgs {
      // Setting the app's class loader lets the bundle rebuild the app's own collection class when
      // it is read.
      bundle.setClassLoader(SearchActivityArgs::class.java.classLoader)
      val __collection : SearchCollection?
      if (bundle.containsKey("collection")) {
        // This check runs on every call that has the key, and a type that is neither Parcelable
        // nor Serializable throws instead of being read.
        if (Parcelable::class.java.isAssignableFrom(SearchCollection::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchCollection::class.java)) {
          __collection = bundle.get("collection") as SearchCollection?
        } else {
          throw UnsupportedOperationException(SearchCollection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __collection = null
      }
      return SearchActivityArgs(__collection)
    }
  }
}
