/*
 * Holds the search screen's navigation arguments: a nullable query and an addTracks flag. It gives
 * them value equality and reads them back from a Bundle with fromBundle.
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavArgs

class SearchFragmentArgs(
    val query: String? = null,
    val addTracks: Boolean = false,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFragmentArgs) return false
        return (query == other.query) &&
            (addTracks == other.addTracks)
    }

    override fun hashCode(): Int {
        // Example: query null and addTracks false give 31 * 0 + 1237 = 1237, because false hashes
        // to 1237.
        return 31 * (query?.hashCode() ?: 0) + addTracks.hashCode()
    }

    override fun toString(): String {
        return "SearchFragmentArgs(" +
            "query=$query, " +
            "addTracks=$addTracks)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel with this app's
            // classes.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val query = if (bundle.containsKey("query")) bundle.getString("query") else null
            // A missing key falls back to the constructor default. The bundle key is add_tracks,
            // while the property is addTracks.
            val addTracks = if (bundle.containsKey("add_tracks")) bundle.getBoolean("add_tracks") else false
            return SearchFragmentArgs(query, addTracks)
        }
    }
}
