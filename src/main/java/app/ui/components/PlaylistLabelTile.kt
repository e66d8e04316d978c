/*
 * Draws the playlist's label as a LabelChip; when the label is null, nothing is emitted.
 */
package app.ui.components

import com.jalromex.sleepstories.domain.playlists.Playlist
import androidx.compose.runtime.Composable
import app.ui2.LabelChip

class PlaylistLabelTile(private val playlist: Playlist) {

    @Composable
    fun Content() {
        playlist.label?.let { label ->
            LabelChip(label = label)
        }
    }
}
