/*
 * Carries the playlist id to the rename screen. It rebuilds the id from a navigation Bundle and
 * throws when the key is missing or its value is null.
 */
package app.playlist.rename

import android.os.Bundle
import androidx.navigation.NavArgs

// Argument class for navigation to EditPlaylistNameFragment
data class EditPlaylistNameFragmentArgs(
    val playlistId: String,
) : NavArgs {

    companion object {
        /**
         * Lets Java callers call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPlaylistNameFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = EditPlaylistNameFragmentArgs::class.java.classLoader
            val __playlistId: String?
            if (!bundle.containsKey("playlistId")) {
                throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
            } else {
                __playlistId = bundle.getString("playlistId")
                // A key that is present but holds null is rejected apart from a missing key; each
                // case throws IllegalArgumentException with its own message.
                if (__playlistId == null) {
                    throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
                }
            }
            return EditPlaylistNameFragmentArgs(
                playlistId = __playlistId
            )
        }
    }
}
