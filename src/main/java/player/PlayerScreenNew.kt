package player

import androidx.compose.runtime.Composable
import app.player.ui.PlayerScreen
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist

/**
 * The player screen under the callbacks PlayerActivityNew hands it: app.player.ui's PlayerScreen,
 * with a story picked on it passed on as the story alone, the route dialog as the cast controller
 * and the route chooser as the cast route dialog. No group name is passed.
 */
@Composable
fun PlayerScreenNew(
    onFinish: () -> Unit,
    onStorySelected: (Story) -> Unit,
    onAddToPlaylist: (Story) -> Unit,
    onPlaylistStory: (Playlist, Story) -> Unit,
    onUnlockRequested: (Pair<Story, Boolean>) -> Unit,
    onRouteDialog: () -> Unit,
    onRouteChooser: () -> Unit,
    storyId: String?,
    playlistId: String?,
    originAnalyticsParams: OriginAnalyticsParams?,
) {
    PlayerScreen(
        storyId = storyId,
        playlistId = playlistId,
        groupName = null,
        originAnalyticsParams = originAnalyticsParams,
        onBackClicked = onFinish,
        onPlayStory = { holder -> holder.story?.let(onStorySelected) },
        onAddToPlaylistClicked = onAddToPlaylist,
        onShowPlaylist = onPlaylistStory,
        onSubscribeClicked = onUnlockRequested,
        showCastController = onRouteDialog,
        showCastRouteDialog = onRouteChooser,
    )
}
