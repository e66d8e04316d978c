/*
 * Finds the playlist whose id matches the wanted id ignoring case, and only if one exists posts a
 * navigation event for it.
 */
package app.recommended

import com.jalromex.sleepstories.domain.playlists.Playlist
import java.util.Locale

class PlaylistMatchHandler(
    private val playlistId: String,
    private val viewModel: RecommendedPlaylistsViewModel,
    private val origin: String?
) : Function1<List<Playlist>, Unit> {

    override fun invoke(playlists: List<Playlist>) {
        val match = playlists.firstOrNull {
            // Lowercasing with a fixed English locale keeps the comparison the same whatever the
            // device locale is.
            it.id.lowercase(Locale.ENGLISH) == playlistId.lowercase(Locale.ENGLISH)
        }
        match?.let {
            viewModel.navigationEvents.post(Triple(match, viewModel.contentOrigin, origin))
        }
    }
}
