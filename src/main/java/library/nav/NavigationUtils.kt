/*
 * Builds the playlist-viewer navigation action, with defaults so that a caller can pass only a
 * playlist id.
 */
package library.nav

import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

fun createPlaylistViewerAction(
    playlistId: String,
    isCustomPlaylist: Boolean = false,
    isNewPlaylist: Boolean = false,
    groupName: String? = null,
    selectedContentOriginHolder: SelectedContentOriginHolder? = null,
) = PlaylistViewerNavAction(
    playlistId,
    isCustomPlaylist,
    isNewPlaylist,
    groupName,
    selectedContentOriginHolder,
)
