/*
 * Renders one of three contents chosen by kind, reading payload as whatever that kind expects: 0
 * gives a full-size dark overlay at 60 percent alpha whose throttled click calls payload as a
 * callback, 1 shows a Playlist's name as a header, and any other kind shows payload as plain text.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.throttle.throttledClickable
import com.jalromex.sleepstories.domain.playlists.Playlist

private class ContentSlot(
    private val kind: Int,
    private val payload: Any,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // A payload of the wrong type for its kind fails with ClassCastException when the slot
        // composes.
        when (kind) {
            0 -> {
                val onClick = payload as () -> Unit
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFF010B3B).copy(alpha = 0.6f), RectangleShape)
                        .throttledClickable(onClick = { onClick() }),
                )
            }
            1 -> {
                val playlist = payload as Playlist
                headerText(text = playlist.name)
            }
            else -> {
                val label = payload as String
                Text(label)
            }
        }
    }
}
