/*
 * Fetches a playlist by id, then stores it in the home state as the playlist to open. It is tagged
 * with the home menu and home tile origins, with origin as the group name.
 */
package app.home

import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import kotlinx.coroutines.flow.update

class OnPlaylistClicked(
    private val viewModel: HomeViewModel,
    private val playlistId: String,
    private val origin: String
) {
    suspend operator fun invoke() {
        // This suspends until the repository returns, so the state changes only after the fetch
        // completes.
        val playlist = viewModel.recommendedPlaylistRepository.getPlaylist(playlistId)
        viewModel.mutableState.update {
            it.copy(
                openPlaylist = SelectedContentOriginHolder(
                    playlist = playlist,
                    originMenu = Origin.HomeMenu,
                    originSubMenu = Origin.HomeTile,
                    groupName = origin
                )
            )
        }
    }
}
