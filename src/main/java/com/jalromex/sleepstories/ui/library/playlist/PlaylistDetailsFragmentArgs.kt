/*
 * Holds the navigation arguments for the playlist details screen and rebuilds them from a Bundle.
 * fromBundle reads each key by name: playlistId must be present and non-null, the three flags fall
 * back to false and groupName and the origin holder fall back to null when their keys are absent,
 * which matches the constructor defaults. The origin holder is read with a plain cast, and only
 * when its class is Parcelable or Serializable.
 */
package com.jalromex.sleepstories.ui.library.playlist

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import androidx.navigation.NavArgs
import java.io.Serializable

data class PlaylistDetailsFragmentArgs(
    val playlistId: String,
    val isCustomPlaylist: Boolean = false,
    val shouldStartPlayback: Boolean = false,
    val isNewPlaylist: Boolean = false,
    val groupName: String? = null,
    val selectedContentOriginHolder: SelectedContentOriginHolder? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistDetailsFragmentArgs {
            // The bundle gets this class's loader before any read, so that custom Parcelable or
            // Serializable values stored in it can be rebuilt.
            val result = PlaylistDetailsFragmentArgs::class.java.classLoader.let {
                bundle.setClassLoader(it)
                if (bundle.containsKey("playlistId")) {
                    val playlistId: String?
                    playlistId = bundle.getString("playlistId")
                    // A key that exists but holds null is rejected just like a missing key, though
                    // with its own message.
                    playlistId ?: throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
                    // Each flag is read only when its key is present; getBoolean alone would also
                    // give false for a missing key, so the result is the same either way.
                    val isCustomPlaylist = if (bundle.containsKey("isCustomPlaylist")) {
                        bundle.getBoolean("isCustomPlaylist")
                    } else  {

                        false
                    }
                    val shouldStartPlayback = if (bundle.containsKey("shouldStartPlayback")) {
                        bundle.getBoolean("shouldStartPlayback")
                    } else  {

                        false
                    }
                    val isNewPlaylist = if (bundle.containsKey("isNewPlaylist")) {
                        bundle.getBoolean("isNewPlaylist")
                    } else  {

                        false
                    }
                    PlaylistDetailsFragmentArgs(
                        playlistId, isCustomPlaylist, shouldStartPlayback, isNewPlaylist, if (bundle.containsKey("groupName")) {
                            bundle.getString("groupName")
                        } else {
                            null
                        }, if (!bundle.containsKey("selectedContentOriginHolder")) {
                            null
                        } else if (Parcelable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java) || Serializable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
                            bundle.get("selectedContentOriginHolder") as SelectedContentOriginHolder?
                        } else {

                            throw UnsupportedOperationException(SelectedContentOriginHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    )
                } else  {

                    throw java.lang.IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
                }
            }
                return result
            }
        }
    }
