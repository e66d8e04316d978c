/*
 * Holds the optional search query for the search-for-tracks screen and reads it back from a
 * Bundle.
 */
package app.playlist.rename

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchForTracksFragmentArgs(private val query: String? = null) : NavArgs {
    fun getQuery(): String? {
        return this.query
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchForTracksFragmentArgs {
            bundle.setClassLoader(SearchForTracksFragmentArgs::class.java.classLoader)
            // A missing "query" key gives null rather than an error.
            return SearchForTracksFragmentArgs(if (bundle!!.containsKey("query")) bundle!!.getString("query") else null)
        }
    }
}
