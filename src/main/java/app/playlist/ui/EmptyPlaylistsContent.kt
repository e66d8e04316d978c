/*
 * Composable that shows the empty-playlists message with a hint item placing the add-to-playlist
 * icon between two text fragments. All strings come from the ComposeView's context.
 */
package app.playlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.jalromex.sleepstories.R
import app.ui.components.EmptyPlaylistView
import app.ui.components.StoryMenuItem

class EmptyPlaylistsContent(val composeView: ComposeView) {
  @Composable
  operator fun invoke() {
    EmptyPlaylistView.EmptyPlaylistContent(
      title = composeView.context.getString(R.string.no_playlists_first_row),
      item = StoryMenuItem(
        icon = R.drawable.ic_add_to_playlist_new,
        first = composeView.context.getString(R.string.tap_on_the),
        second = composeView.context.getString(R.string.icon_above),
      ),
    )
  }
}
