/*
 * Holds the library tab screen's navigation arguments with their defaults and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present and otherwise uses the same default as
 * the constructor. selectedTab rejects an explicit null, but selectedContentOriginHolder accepts
 * one. Both object-typed arguments are read with bundle.get and cast, after a check that their
 * class is Parcelable or Serializable.
 */
package library.nav

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.jalromex.sleepstories.data.playlist.LibraryTab
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

import java.io.Serializable

/**
 * The defaults match fromBundle's fallbacks for missing keys, so a missing key and a
 * default-constructed value agree.
 */
data class LibraryTabFragmentArgs(
    val selectedTab: LibraryTab = LibraryTab.DEFAULT,
    val recommendedPlaylistId: String? = null,
    val customPlaylistId: String? = null,
    val isNewPlaylist: Boolean = false,
    val selectedContentOriginHolder: SelectedContentOriginHolder? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryTabFragmentArgs {
            // Setting the class loader lets the bundle resolve custom Parcelable or Serializable
            // classes when it unmarshals the stored objects.
            bundle.classLoader = LibraryTabFragmentArgs::class.java.classLoader
            val selectedTab:LibraryTab
            selectedTab  =
                if  (bundle.containsKey("selectedTab")) {
                    // The check is on the class, not on the value. Java enums implement
                    // Serializable, so an enum LibraryTab passes through the Serializable test.
                    if (Parcelable::class.java.isAssignableFrom(LibraryTab::class.java) || Serializable::class.java.isAssignableFrom(LibraryTab::class.java)) {
                        // A key that is present but holds null throws IllegalArgumentException,
                        // and a value of another type fails the cast with ClassCastException.
                        bundle.get("selectedTab") as LibraryTab?
                            ?: throw IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(LibraryTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    LibraryTab.DEFAULT
                }
            // A key that is present but holds null gives null, the same result as an absent key.
            val recommendedPlaylistId = if  (bundle.containsKey("recommendedPlaylistId"))  bundle.getString("recommendedPlaylistId") else null
            val customPlaylistId = if (bundle.containsKey("customPlaylistId")) bundle.getString("customPlaylistId") else null
            // Bundle.getBoolean returns false for a value of the wrong type, so only a stored true
            // yields true.
            val isNewPlaylist  = if (bundle.containsKey("isNewPlaylist"))   bundle.getBoolean("isNewPlaylist") else false
            val selectedContentOriginHolder:SelectedContentOriginHolder? = if  (bundle.containsKey("selectedContentOriginHolder")) {
                if (Parcelable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java) || Serializable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
                    // Here a null stored value is accepted and kept, unlike selectedTab.
                    bundle.get("selectedContentOriginHolder") as SelectedContentOriginHolder?
                } else {
                    throw UnsupportedOperationException(SelectedContentOriginHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // The values are passed by position in the constructor's order.
            return LibraryTabFragmentArgs(selectedTab, recommendedPlaylistId, customPlaylistId, isNewPlaylist, selectedContentOriginHolder)
        }
    }
}
