/*
 * Builds the story details overlay from the current player view state, forwarding progress, play
 * state and text expansion and routing its clicks to the view model.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.player.PlayerViewModel
import app.player.PlayerViewState
import com.jalromex.sleepstories.data.model.story.Story

@Composable
fun PlayerOverlayContent(
    story: Story,
    viewModel: PlayerViewModel,
    uiState: MutableState<PlayerViewState>,
) {
    uiState.value.apply {
        // The library add click goes to addToFavoriteClicked, the same handler the bottom bar uses
        // for its favorite button.
        StoryDetails(
            story = story,
            progress = progress,
            playState = playState,
            isExpanded = showExpandedText,
            onSeeMoreClick = { viewModel.seeMoreClicked() },
            onPlayPauseClick = { viewModel.playPauseClicked() },
            onUnlockClick = viewModel::unlockPremium,
            onLibraryAddClick = viewModel::addToFavoriteClicked,
        )
    }
}
