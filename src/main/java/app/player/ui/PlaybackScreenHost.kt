package app.player.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.player.CastConnectionState
import app.player.PlayerViewModel
import app.player.PlayerViewState
import app.ui.components.PlaybackState
import app.util3.TimeFormatter
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import kotlinx.coroutines.CoroutineScope

/**
 * The player screen's content, drawn from the view model's shared UI state. Each navigation
 * request in the state runs its callback once and then resets the UI state: showAddToPlaylist ->
 * onAddToPlaylistClicked (StoryClickCoroutine), showPlaylistScreen -> onShowPlaylist
 * (PlaylistSelectAction), showSubscribeScreen -> onSubscribeClicked (StorySelectionEffect),
 * showCastController -> showCastController (PlayerCallbackEffect), showCastRouteDialog ->
 * showCastRouteDialog (PlayerDismissEffect). onBackClicked goes to the title bar.
 */
@Composable
fun PlaybackScreenHost(
    viewModel: PlayerViewModel,
    showCastController: () -> Unit,
    showCastRouteDialog: () -> Unit,
    activity: Activity?,
    context: Context,
    onAddToPlaylistClicked: (Story) -> Unit,
    onShowPlaylist: (Playlist, Story) -> Unit,
    onSubscribeClicked: (Pair<Story, Boolean>) -> Unit,
    onBackClicked: () -> Unit
) {
    val state by viewModel.sharedUiState.collectAsState()

    // Each request runs its effect lambda once (the callback, then resetUiState) while its
    // inputs stay the same.
    state.showAddToPlaylist?.let { story ->
        LaunchedEffect(onAddToPlaylistClicked, story, viewModel, block = effect(StoryClickCoroutine(onAddToPlaylistClicked, story, viewModel, null)))
    }
    state.showPlaylistScreen?.let { selection ->
        LaunchedEffect(onShowPlaylist, selection, viewModel, block = effect(PlaylistSelectAction(onShowPlaylist, selection, viewModel, null)))
    }
    state.showSubscribeScreen?.let { selection ->
        LaunchedEffect(onSubscribeClicked, selection, viewModel, block = effect(StorySelectionEffect(onSubscribeClicked, selection, viewModel, null)))
    }
    if (state.showCastController) {
        LaunchedEffect(showCastController, viewModel, block = effect(PlayerCallbackEffect(showCastController, viewModel, null)))
    }
    if (state.showCastRouteDialog) {
        LaunchedEffect(showCastRouteDialog, viewModel, block = effect(PlayerDismissEffect(showCastRouteDialog, viewModel, null)))
    }

    // A tap anywhere shows the controls again and restarts their hide timer.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { viewModel.refreshPlaybackState() }
            .background(colorResource(R.color.colorPrimary))
    ) {
        val story = state.story
        if (story != null) {
            // A missing or unreadable colour gives black.
            val backgroundColor = runCatching {
                Color(android.graphics.Color.parseColor(story.backgroundColour ?: "#000000"))
            }.getOrDefault(Color.Black)
            TitleBar(story.backgroundUrl, backgroundColor, onBackClicked)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                AnimatedVisibility(visible = state.showPlayerOverlay, enter = fadeIn(), exit = fadeOut()) {
                    PlayerControls(story, state, viewModel)
                }
            }
        }

        // Dimmed overlay that swallows clicks while the progress indicator shows
        if (state.showLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.transparent_gray_30))
                    .clickable {},
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(60.dp), color = Color.White, strokeWidth = 4.dp)
            }
        }
    }
}

/** The effect lambda classes are compiled suspend lambdas of arity 2 (scope, continuation). */
@Suppress("UNCHECKED_CAST")
private fun effect(lambda: Any): suspend CoroutineScope.() -> Unit =
    lambda as suspend CoroutineScope.() -> Unit

/**
 * Story details over the play/pause button, progress and remaining time. A locked story plays
 * its preview and offers the subscribe screen.
 */
@Composable
private fun PlayerControls(story: Story, state: PlayerViewState, viewModel: PlayerViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0x993B338A))
            .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 40.dp)
    ) {
        StoryCard(
            story = story,
            isLocked = story.isLocked,
            isFullscreen = state.showExpandedText,
            isFavorite = story.isFavorited,
            onSeeMoreClicked = viewModel::seeMoreClicked,
            onFavoriteClicked = viewModel::toggleFavorite
        )
        // The seek slider (PlayerControlsContent's DateSlider): the position is what the remaining
        // time leaves of the story (of its preview when locked); letting go seeks there.
        val duration = if (story.isLocked) story.previewLength else story.length
        var dragged by remember { mutableStateOf<Float?>(null) }
        Slider(
            value = dragged ?: (duration - state.remainingMillis).coerceIn(0L, duration).toFloat(),
            onValueChange = { dragged = it },
            onValueChangeFinished = {
                dragged?.let { SeekPlaybackRef(viewModel).invoke(it.toLong()) }
                dragged = null
            },
            valueRange = 0f..duration.coerceAtLeast(1L).toFloat(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cast control shows in every cast state but UNAVAILABLE.
            if (state.castingState != CastConnectionState.UNAVAILABLE) {
                CastButton(state.castingState, CastClickAction(viewModel))
            }
            // PlayerControlsContent's 15-second skip back and forward around play/pause.
            SkipButton(R.drawable.ic_player_back, PausePlaybackRef(viewModel))
            Image(
                painter = painterResource(
                    id = if (state.playState == PlaybackState.PLAYING) R.drawable.ic_pause_bright_blue
                    else R.drawable.ic_play_bright_blue
                ),
                contentDescription = "play pause",
                modifier = Modifier
                    .size(56.dp)
                    .clickable { viewModel.playStory() }
            )
            SkipButton(R.drawable.ic_player_forward, ReleasePlayerRef(viewModel))
            Text(
                text = TimeFormatter.formatDuration(state.remainingMillis),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
            DownloadButton(Modifier, state.downloadButtonState, viewModel::downloadClicked)
        }
        // A locked story's subscribe button, under the controls across their width.
        if (story.isLocked) {
            Button(
                onClick = { viewModel.setPendingStory(story, false) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                Text(text = stringResource(R.string.subscribe))
            }
        }
    }
}

/** A skip button of PlayerControlsContent: its icon over the "15" seconds it skips. */
@Composable
private fun SkipButton(icon: Int, onClick: () -> Unit) {
    Box(modifier = Modifier.size(40.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(id = icon), contentDescription = if (icon == R.drawable.ic_player_forward) "Forward" else "Replay", modifier = Modifier.size(33.dp))
        Text(text = "15", color = Color.White)
    }
}
