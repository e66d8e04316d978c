/*
 * Describes navigation from the library tab to the playlist viewer. It carries a playlist id,
 * flags, a group name and an optional origin holder, writes them into a Bundle, and names the
 * destination by action resource id. shouldStartPlayback is not a field but is always written as
 * true. hashCode and toString are overridden to include it, and equals remains the data-class
 * comparison over the five fields.
 */
package library.nav

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

import java.io.Serializable

data class PlaylistViewerNavAction(
    private val playlistId: String,
    private val isCustomPlaylist: Boolean,
    private val isNewPlaylist: Boolean,
    private val groupName: String?,
    private val selectedContentOriginHolder: SelectedContentOriginHolder?,
) : NavDirections {
    /**
     * The getter builds a new Bundle on each read, so changing a returned bundle never affects the
     * action.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("playlistId", playlistId)
            putBoolean("isCustomPlaylist", isCustomPlaylist)
            putBoolean("shouldStartPlayback", true)
            putBoolean("isNewPlaylist", isNewPlaylist)
            putString("groupName", groupName)
            // The branch tests the class, not the value. A holder type that is neither Parcelable
            // nor Serializable leaves the key unwritten, with no error.
            if (Parcelable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
                putParcelable("selectedContentOriginHolder", selectedContentOriginHolder)
            } else if (Serializable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
                putSerializable("selectedContentOriginHolder", selectedContentOriginHolder as Serializable?)
            }
        }
    override val actionId: Int
        get() = R.id.action_library_fragment_tab_to_playlistViewerFragment

    // shouldStartPlayback is always true and still takes part in the hash.
    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31, and a null groupName or holder contributes
        // 0.
        var result = playlistId.hashCode()
        result = 31 * result + isCustomPlaylist.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + isNewPlaylist.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + (selectedContentOriginHolder?.hashCode() ?: 0)
        return result
    }

    /**
     * The string reports an action-style name instead of the class name and prints the constant
     * shouldStartPlayback.
     */
    override fun toString(): String =
        "ActionLibraryFragmentTabToPlaylistViewerFragment(playlistId=$playlistId, isCustomPlaylist=$isCustomPlaylist" +
            ", shouldStartPlayback=true, isNewPlaylist=$isNewPlaylist, groupName=$groupName" +
            ", selectedContentOriginHolder=$selectedContentOriginHolder)"
}
