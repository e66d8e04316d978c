/*
 * Builds the navigation arguments for going from the home screen to the playlist viewer, keyed by
 * fixed strings, along with the action resource id. Only playlistId and the origin holder come
 * from the caller. The other four values are fixed per instance, yet they still go into the
 * bundle, equality, hashing and text, so readers of the bundle always find every key.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import java.io.Serializable

class ActionHomeToPlaylistViewer(
    val playlistId: String,
    val selectedContentOriginHolder: SelectedContentOriginHolder?,
) : w8.m0_2 {
    override val actionId: Int = R.id.action_home_fragment_to_playlistViewerFragment

    /**
     * These four never differ between instances, so they never make two actions unequal. They are
     * still written on every call to a.
     */
    val isCustomPlaylist: Boolean = false
    val shouldStartPlayback: Boolean = true
    val isNewPlaylist: Boolean = false
    val groupName: String? = null

    override fun a(): Bundle {
        val result = Bundle()
        // The put method is chosen from the declared class of SelectedContentOriginHolder, not
        // from the runtime value, so a null holder is stored as null under the key. If the class
        // were neither Parcelable nor Serializable, the key would be omitted entirely.
        if (Parcelable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
            result.putParcelable("selectedContentOriginHolder", this.selectedContentOriginHolder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
            result.putSerializable("selectedContentOriginHolder", this.selectedContentOriginHolder as Serializable?)
        }
        result.putString("playlistId", this.playlistId)
        result.putBoolean("isCustomPlaylist", this.isCustomPlaylist)
        result.putBoolean("shouldStartPlayback", this.shouldStartPlayback)
        result.putBoolean("isNewPlaylist", this.isNewPlaylist)
        result.putString("groupName", this.groupName)
        return result
    }

    /**
     * Returns the same resource id as actionId.
     */
    override fun b(): Int = actionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToPlaylistViewer) return false
        return playlistId == other.playlistId && selectedContentOriginHolder == other.selectedContentOriginHolder && isCustomPlaylist == other.isCustomPlaylist && shouldStartPlayback == other.shouldStartPlayback && isNewPlaylist == other.isNewPlaylist && groupName == other.groupName
    }

    override fun hashCode(): Int {
        var result = playlistId.hashCode()
        // Null fields contribute 0. Each step multiplies by 31, so the field order changes the
        // result.
        result = 31 * result + (selectedContentOriginHolder?.hashCode() ?: 0)
        result = 31 * result + isCustomPlaylist.hashCode()
        result = 31 * result + shouldStartPlayback.hashCode()
        result = 31 * result + isNewPlaylist.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionHomeFragmentToPlaylistViewerFragment(playlistId=$playlistId, selectedContentOriginHolder=$selectedContentOriginHolder, isCustomPlaylist=$isCustomPlaylist, shouldStartPlayback=$shouldStartPlayback, isNewPlaylist=$isNewPlaylist, groupName=$groupName)"
    }
}
