/*
 * Applies the loaded pair to RecommendedPlaylistsViewModel: it marks loading finished, then either
 * rebuilds the tile groups or, when a playlist id was given, opens that playlist and leaves the
 * groups untouched.
 */
package app.recommended

import app.home.LoadState
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.playlists.Playlist

class PlaylistsResultHandler(
    private val viewModel: RecommendedPlaylistsViewModel,
    private val playlistId: String?
) : Function1<Pair<List<LegacyTileGroup>, List<Playlist>>, Unit> {

    override fun invoke(result: Pair<List<LegacyTileGroup>, List<Playlist>>) {
        viewModel.loadingState.value = LoadState.FINISHED
        val tileGroups = viewModel.tileGroups

        when {
            playlistId.isNullOrEmpty() -> {
                // Clearing first makes every reload replace the groups instead of appending to
                // them.
                tileGroups.clear()
                // The last-played group, labelled with the view model's title, goes first and is
                // skipped when empty.
                if (result.second.isNotEmpty()) {
                    val tiles = result.second.map { PlaylistTileData(it.id, it) }
                    tileGroups.add(LegacyTileGroup(viewModel.title, tiles))
                }
                tileGroups.addAll(result.first)
            }

            else -> viewModel.openPlaylist(playlistId, null)
        }
    }

}
