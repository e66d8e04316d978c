/*
 * Builds the player's bottom control bar from the current player view state. It passes the state's
 * fields through as display values and wires each control to a view model method or to a small
 * action object that wraps the view model.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.player.PlayerViewModel
import app.player.PlayerViewState
import com.jalromex.sleepstories.data.model.story.Story

@Composable
fun PlayerBottomBarContent(
    viewModel: PlayerViewModel,
    story: Story,
    uiState: MutableState<PlayerViewState>,
) {
    // Apply brings the state's fields into scope, so names such as playState and progress are read
    // from uiState.value, and reading it here recomposes the bar when the state is replaced.
    uiState.value.apply {
        // The rental expiry date is shown as the remaining time text, while the total duration
        // comes from the story rather than from the state.
        StoryControlsBar(
            story = story,
            playState = playState,
            downloadState = downloadButtonState,
            progress = progress,
            remainingTimeString = rentalExpiryDate,
            isRepeatActive = isRepeatActive,
            onCastClick = CastClickAction(viewModel),
            onPlayPauseClick = viewModel::playPauseClicked,
            remainingMillis = remainingMillis,
            totalDuration = story.length,
            onDownloadClick = viewModel::downloadClicked,
            onLibraryAddClick = viewModel::addToPlaylistClicked,
            onFavoriteClick = viewModel::addToFavoriteClicked,
            onForwardClick = viewModel::skipForwardClicked,
            onBackwardClick = viewModel::skipBackwardClicked,
            onMenuClick = ModalOriginHandler(viewModel),
            onProgressFinished = viewModel::seekTo,
            castingState = castingState,
        )
    }
}
