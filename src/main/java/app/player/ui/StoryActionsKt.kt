/*
 * Builds the story details panel: a Story row, then a row of playback controls whose single button
 * is picked from the current PlaybackState. StoryDetails passes its callbacks down unchanged, so
 * taps on the favorite, see-more, play and subscribe controls go back to the caller. The panel
 * keeps no state of its own.
 */
package app.player.ui

import app.player.ui.PlaybackState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.data.model.story.Story

@Composable
fun PlaybackControls(
    state: PlaybackState,
    progress: Float,
    onPlayClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
) {
    Kite {
        // Maps each state to at most one button. PLAY and BUFFERING show the subscribe button,
        // PAUSE and STOP show play, DOWNLOAD_ONLY shows offline play, RESUME shows the resume
        // button with progress, and LOCKED and ERROR draw nothing.
        when (state) {
            PlaybackState.PLAY,
            PlaybackState.BUFFERING -> BuySubscribeButton(onClick = onSubscribeClicked)
            PlaybackState.PAUSE, PlaybackState.STOP -> PlayButton(onPlayClicked)
            PlaybackState.LOCKED -> Unit
            PlaybackState.DOWNLOAD_ONLY -> PlayOfflineButton(onPlayClicked)
            // progress is read only in this branch; every other state ignores it.
            PlaybackState.RESUME -> ResumeButton(onPlayClicked, progress)
            PlaybackState.ERROR -> Unit
        }
    }
}

@Composable
fun StoryDetails(
    story: Story,
    progress: Float,
    playPauseState: PlaybackState,
    inFavorites: Boolean,
    onSeeMoreClicked: () -> Unit,
    onPlayClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onAddToFavoritesClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            // Swallows taps so they don't reach the content behind the panel
            .clickable {}
            .background(Color(0x993B338A))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 20.dp, end = 30.dp)
        ) {
            // inFavorites and story.isFavorited go in as separate arguments, so the Story row
            // receives both the caller's flag and the model's own.
            Story(
                story,
                rightArrowVisible = true,
                inFavorites = inFavorites,
                favorited = story.isFavorited,
                onSeeMoreClicked = onSeeMoreClicked,
                onAddToFavoritesClicked = onAddToFavoritesClicked
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                PlaybackControls(
                    playPauseState,
                    progress,
                    onSubscribeClicked = onSubscribeClicked,
                    onPlayClicked = onPlayClicked
                )
            }
            // Reserves 64dp of empty space below the controls, inside the tinted box.
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}
