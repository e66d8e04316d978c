/*
 * Compose UI for the player: a header, the player screen entry point, the story info card and a
 * call-to-action bottom sheet. PlayerScreen starts the view model when the screen's lifecycle
 * delivers ON_CREATE. It also launches playback once the view model holds a selected origin, then
 * renders everything through PlaybackScreenHost. StoryCard only draws a Story and reports taps
 * through its callbacks, holding no state of its own. CtaDialog wraps CtaSheetContent in a modal
 * sheet whose dismissal is left to the caller.
 */
@file:JvmName("StoryScreens")

package app.player.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import app.player.PlayerViewModel
import app.util.findActivity
import app.util3.TimeFormatter
import app.ui.components.KenBurnsEffect
import app.interactive2.ScrollDownButton
import app.ui.compose.MainComposables
import org.koin.androidx.compose.koinViewModel
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

/**
 * Full-size header with the background effect and a back button in the top-end corner
 */
@Composable
fun TitleBar(
    title: String?,
    backgroundColor: Color,
    onBackClicked: () -> Unit
) {
    // The Box stacks its children in declaration order, so the background color sits behind
    // everything and later children draw over earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Drawn first so the button below lands on top of it; the title may be null and is passed
        // through unchanged.
        KenBurnsEffect(title)

        // Pinned to the top-end corner with 60dp top and 24dp end padding; tapping it runs
        // onBackClicked, so this header closes through the same callback as back navigation.
        ScrollDownButton(
            onClick = onBackClicked,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 60.dp, end = 24.dp)
        )
    }
}

/**
 * Main player screen composable
 */
@Composable
fun PlayerScreen(
    viewModel: PlayerViewModel = koinViewModel(),
    storyId: String?,
    playlistId: String?,
    groupName: String?,
    originAnalyticsParams: OriginAnalyticsParams?,
    onBackClicked: () -> Unit,
    onPlayStory: (SelectedContentOriginHolder) -> Unit,
    onAddToPlaylistClicked: (Story) -> Unit,
    onShowPlaylist: (Playlist, Story) -> Unit,
    onSubscribeClicked: (Pair<Story, Boolean>) -> Unit,
    showCastController: () -> Unit,
    showCastRouteDialog: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps the activity lookup from rerunning on each recomposition; it runs again only
    // if this call leaves and re-enters composition.
    val activity = remember { context.findActivity() }

    // The view model receives the story, playlist, origin params and group name only when the
    // lifecycle owner delivers ON_CREATE to this observer, not on every recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate(storyId, playlistId, originAnalyticsParams, groupName)
    }

    // Play the content once a selected origin is held
    if (viewModel.selectedOriginState.value != null) {
        // Keyed on Unit, so playback starts once while this branch stays composed; if the selected
        // origin turns null and back, the effect leaves composition and launches again.
        LaunchedEffect(Unit) {
            // onPlayStory reaches the view model only here; it is not handed to PlaybackScreenHost
            // below.
            viewModel.playSelectedContent(onPlayStory)
        }
    }

    MainComposables {
        // All player UI is delegated to this host, which gets the activity, context, cast
        // callbacks and navigation callbacks.
        PlaybackScreenHost(
            viewModel = viewModel,
            showCastController = showCastController,
            showCastRouteDialog = showCastRouteDialog,
            activity = activity,
            context = context,
            onAddToPlaylistClicked = onAddToPlaylistClicked,
            onShowPlaylist = onShowPlaylist,
            onSubscribeClicked = onSubscribeClicked,
            onBackClicked = onBackClicked
        )
    }
}

/**
 * Story card UI for media player
 */
@Composable
fun StoryCard(
    story: Story,
    isLocked: Boolean,
    isFullscreen: Boolean,
    isFavorite: Boolean,
    onSeeMoreClicked: () -> Unit,
    onFavoriteClicked: () -> Unit
) {
    // Every text in the card is white regardless of the MaterialTheme colors, so the card assumes
    // a dark background behind it.
    val textColor = Color.White

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Story title row with icons
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The title fills the width but keeps 24dp of end padding, leaving room for the
            // favorite icon that is aligned CenterEnd in the same Box.
            Row(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // The lock icon and its 4dp gap appear only for locked stories; otherwise the
                // title starts at the row's start.
                if (isLocked) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_lock_3),
                        contentDescription = "lock icon"
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                Text(
                    text = story.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 24.dp)
                        .align(Alignment.CenterVertically),
                    color = textColor,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // Favorite button
            Image(
                painter = painterResource(
                    id = if (isFavorite) R.drawable.ic_favorite_active_2
                    else R.drawable.ic_favorite_inactive_2
                ),
                contentDescription = if (isFavorite) "Remove from favorites" else "Add to favorites",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onFavoriteClicked() }
            )
        }

        // The narrator part is optional, but the duration is always shown, formatted from
        // story.length by TimeFormatter.
        Row {
            // Narrator information
            if (!story.narrator.isNullOrBlank()) {
                // The check above already rules out null and blank, so the empty-string fallback
                // only satisfies the nullable type.
                val narrator = story.narrator ?: ""
                // The wording follows contentType: "song" or "lullaby" uses sung_by, "music" uses
                // performed_by, and every other value, listed or unknown, uses told_by. weight(1f,
                // fill = false) lets this text shrink and ellipsize within two lines, so the
                // duration keeps its space.
                Text(
                    text = when (story.contentType) {
                        "song", "lullaby" -> stringResource(R.string.sung_by, narrator)
                        "music" -> stringResource(R.string.performed_by, narrator)
                        "meditation", "moment", "daily_diary", "story" ->
                            stringResource(R.string.told_by, narrator)
                        else -> stringResource(R.string.told_by, narrator)
                    },
                    modifier = Modifier.weight(1f, fill = false),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The separator is shown only together with the narrator, so a lone duration has
                // nothing in front of it.
                Text(
                    text = stringResource(R.string.player_separator),
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Story duration
            Text(
                text = TimeFormatter.formatDuration(story.length),
                modifier = Modifier.padding(end = 24.dp),
                color = textColor,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Fixed 12dp gap between the info row and the description.
        Spacer(modifier = Modifier.height(12.dp))

        // Description with see more option
        val displayDescription = story.description
        // A null, blank or under-30-character description counts as short. For example, a
        // 29-character text is short and shown in full, while a 30-character one is long.
        val isShortDescription = if (displayDescription != null && !displayDescription.isBlank()) {
            displayDescription.length < 30
        } else {
            true
        }

        // The collapsed form appears only outside fullscreen and for a long description.
        // Fullscreen always takes the else branch, which shows the full text plus the artist line,
        // and the artist line appears only there.
        if (!isFullscreen && !isShortDescription) {
            // Long description collapsed behind see more
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSeeMoreClicked() }
            ) {
                // Both the column and the description text are clickable, and every tap target in
                // this card apart from the favorite icon calls onSeeMoreClicked.
                story.description?.let { description ->
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSeeMoreClicked() },
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // The underlined "see more" label sits 2dp below the description, which is cut to
                // two lines with an ellipsis.
                Text(
                    text = stringResource(R.string.see_more),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp)
                        .clickable { onSeeMoreClicked() },
                    color = textColor,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            // Full description
            story.description?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSeeMoreClicked() },
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Artist info
            story.artist?.let { artist ->
                Text(
                    text = stringResource(R.string.by, artist),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .clickable { onSeeMoreClicked() },
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Call-to-action bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CtaDialog(
    isFullscreen: Boolean,
    text: String?,
    items: List<String>?,
    onDismissRequest: () -> Unit,
    onCTAClick: (String) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The empty dragHandle lambda shows no handle, and the container color is fixed. The sheet
    // stays shown until the caller stops composing CtaDialog in response to onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = Color(0xFFF1E9FF),
        dragHandle = {}
    ) {
        // The arguments go in the order isFullscreen, items, onCTAClick, text, which differs from
        // CtaDialog's parameter order; keep it if either signature changes.
        CtaSheetContent(isFullscreen, items, onCTAClick, text)
    }
}
