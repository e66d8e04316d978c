/*
 * Holds the add-tracks screen's navigation arguments and rebuilds them from a Bundle: a required,
 * non-null custom playlist and an editing flag that defaults to false.
 */
package app.playlist.rename

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddTracksToCustomPlaylistFragmentArgs(private val customPlaylist: CustomPlaylist,
                                                 private val isEditing: Boolean = false) : NavArgs {
    fun getCustomPlaylist(): CustomPlaylist {
        return this.customPlaylist
    }

    fun isEditing(): Boolean {
        return this.isEditing
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTracksToCustomPlaylistFragmentArgs {
            var customPlaylist: CustomPlaylist?
            bundle.setClassLoader(AddTracksToCustomPlaylistFragmentArgs::class.java.classLoader)
            if (bundle!!.containsKey("customPlaylist")) {
                // The type check looks only at the CustomPlaylist class, not at the bundle's
                // contents. A missing key, a null value or an unsupported type each throw instead
                // of returning arguments.
                if (Parcelable::class.java.isAssignableFrom(CustomPlaylist::class.java) || Serializable::class.java.isAssignableFrom(CustomPlaylist::class.java)) {
                    customPlaylist = bundle!!.get("customPlaylist") as CustomPlaylist?
                    if (customPlaylist == null) {
                        throw IllegalArgumentException("Argument \"customPlaylist\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CustomPlaylist::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customPlaylist\" is missing and does not have an android:defaultValue")
            }
            // A bundle without "isEditing" yields false, the same value as the constructor
            // default.
            return AddTracksToCustomPlaylistFragmentArgs(customPlaylist, if (bundle!!.containsKey("isEditing")) bundle!!.getBoolean("isEditing") else false)
        }
    }
}
