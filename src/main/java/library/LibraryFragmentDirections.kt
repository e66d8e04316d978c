package library

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

/**
 * Navigation directions of the library destination (written by hand, as the generator would): its
 * action to the playlist details screen.
 */
class LibraryFragmentDirections private constructor() {

    private data class ActionLibraryFragmentToPlaylistDetailsFragment(
        val id: String,
        val parentContentId: String,
        val isOsColored: Boolean,
        val origin: SelectedContentOriginHolder?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_library_fragment_tab_to_playlistViewerFragment

        // The details screen reads the playlist under "playlistId" and the origin under
        // "selectedContentOriginHolder".
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("playlistId", id)
                putString("parentContentId", parentContentId)
                putBoolean("isOsColored", isOsColored)
                putParcelable("selectedContentOriginHolder", origin)
            }
    }

    companion object {
        fun actionLibraryFragmentToPlaylistDetailsFragment(
            id: String,
            parentContentId: String,
            isOsColored: Boolean,
            origin: SelectedContentOriginHolder?,
        ): NavDirections = ActionLibraryFragmentToPlaylistDetailsFragment(id, parentContentId, isOsColored, origin)
    }
}
