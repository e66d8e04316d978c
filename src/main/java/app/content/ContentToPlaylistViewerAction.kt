/*
 * Navigates from the content screen to the playlist viewer. Callers supply only playlistId and
 * groupName. init fixes the rest: not custom, start playback, not new, and no origin holder.
 * arguments writes all six values into a Bundle, and equals, hashCode and toString cover the same
 * six.
 */
package app.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import java.io.Serializable

class ContentToPlaylistViewerAction(playlistId: String, groupName: String?) :
    NavDirections {
    val playlistId: String
    /**
     * Always false, set in init.
     */
    val isCustomPlaylist: Boolean
    /**
     * Always true, set in init, so opening through this action requests playback.
     */
    val shouldStartPlayback: Boolean
    /**
     * Always false, set in init.
     */
    val isNewPlaylist: Boolean
    val groupName: String?
    val selectedContentOriginHolder: SelectedContentOriginHolder?
    override val actionId: Int
        get() = R.id.action_contentFragment_to_playlistViewerFragment
    /**
     * Builds a new Bundle on each read. The origin holder is written as Parcelable or Serializable
     * depending on its type. If it is neither, the key is left out instead of throwing. Since the
     * holder is always null here, the stored value is null.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("playlistId", playlistId)
            result.putBoolean("isCustomPlaylist", isCustomPlaylist)
            result.putBoolean("shouldStartPlayback", shouldStartPlayback)
            result.putBoolean("isNewPlaylist", isNewPlaylist)
            result.putString("groupName", groupName)
            if (Parcelable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
                result.putParcelable(
                    "selectedContentOriginHolder",
                    selectedContentOriginHolder as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(SelectedContentOriginHolder::class.java)) {
                result.putSerializable(
                    "selectedContentOriginHolder",
                    selectedContentOriginHolder as Serializable?
                )
            }
            return result
        }

    /**
     * Four of the six fields are fixed in init, so two instances of this class differ only by
     * playlistId or groupName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ContentToPlaylistViewerAction
        if (playlistId != that.playlistId) {
            return false
        }
        if (isCustomPlaylist != that.isCustomPlaylist) {
            return false
        }
        if (shouldStartPlayback != that.shouldStartPlayback) {
            return false
        }
        if (isNewPlaylist != that.isNewPlaylist) {
            return false
        }
        if (groupName != that.groupName) {
            return false
        }
        return if (selectedContentOriginHolder != that.selectedContentOriginHolder) {
            false
        } else true
    }

    /**
     * Each Boolean adds the standard Boolean hash, 1231 for true and 1237 for false. A null
     * groupName or holder contributes 0.
     */
    override fun hashCode(): Int {
        var result = playlistId.hashCode()
        result = 31 * result + isCustomPlaylist.hashCode()
        result = 31 * result + shouldStartPlayback.hashCode()
        result = 31 * result + isNewPlaylist.hashCode()
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + (selectedContentOriginHolder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ActionContentFragmentToPlaylistViewerFragment(playlistId=" + playlistId
                + ", isCustomPlaylist=" + isCustomPlaylist
                + ", shouldStartPlayback=" + shouldStartPlayback
                + ", isNewPlaylist=" + isNewPlaylist
                + ", groupName=" + groupName
                + ", selectedContentOriginHolder=" + selectedContentOriginHolder + ")")
    }

    /**
     * The flag values are constants here and are not constructor parameters, so callers cannot
     * change them.
     */
    init {
        this.playlistId = playlistId
        isCustomPlaylist = false
        shouldStartPlayback = true
        isNewPlaylist = false
        this.groupName = groupName
        selectedContentOriginHolder = null
    }
}
