/*
 * Renders the landing screen of stories and wires it to InteractiveLandingViewModel.
 * LandingContent forwards lifecycle events and taps to the view model and reads its MutableState
 * flags. It turns each set flag into a one-shot action (closing, opening subscribe, launching
 * profile selection or playing a story) by calling the callback and clearing the flag in the same
 * composition. LandingStoriesContent draws the background, then either a loader or the story row,
 * and then ProfileHeader. Taps flow up through lambdas, and results come back as state changes
 * that trigger recomposition.
 */
@file:JvmName("LandingScreen")

package app.landing

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import buttons.CloseButton
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import components.GlobalLoader
import app.ui.components.showProfileIcon
import androidx.compose.runtime.currentComposer
import components.showSomethingWrongDialog
import app.ui.components.storyTile
import modifiers.screenBackground
import org.koin.androidx.compose.koinViewModel
import app.navroutes.ProfilesDestination
import app.interactive.InteractiveLandingViewModel

@Composable
fun LandingContent(
    onCloseActivity: () -> Unit,
    onOpenSubscribe: () -> Unit,
    onStoryPlay: (SelectedContentOriginHolder) -> Unit,
    vm: InteractiveLandingViewModel = koinViewModel(),
) {
    val isLoading = vm.isLoading
    val isFirstLoad = vm.isFirstLoad
    val profileUrl = vm.profileIconUrl
    val isClosing = vm.isOffline
    val isStoryLoading = vm.navigationTarget
    val backgroundUrl = vm.backgroundUrl
    val context = LocalContext.current
    // Forwards lifecycle events so the view model can load its data. ON_RESUME fires again each
    // time the screen returns to the foreground, including after a launched activity finishes.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        vm.onCreate()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        vm.onResume()
    }

    // The result callback ignores the result code and data, so vm.onProfileSelected runs however
    // the profile activity finishes.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { vm.onProfileSelected() }

    // Reading the state values here subscribes this composable to their changes. The error flag is
    // passed as the MutableState itself so the dialog can clear it.
    LandingStoriesContent(
        isTablet = vm.isTablet.value,
        backgroundUrl = backgroundUrl.value,
        profileIconUrl = profileUrl.value,
        onProfileTapped = vm::onProfileClicked,
        onCloseClick = vm::onCloseClick,
        onTileClick = { vm.onStoryClick(it) },
        showGenericError = vm.isError,
        landingStories = vm.stories,
    )

    // Each flag below acts as a one-shot event: the action fires and the flag is reset in the same
    // composition, so the next recomposition does not fire it again.
    if (isClosing.value) {
        onCloseActivity()
        isClosing.value = false
    }

    if (isFirstLoad.value) {
        onOpenSubscribe()
        isFirstLoad.value = false
    }

    // A true isLoading opens the profile picker. FLAG_ACTIVITY_CLEAR_TOP brings an existing
    // instance in the task to the front, and the zero animation ids ask for no enter or exit
    // transition.
    if (isLoading.value) {
        val intent = ProfilesActivity.IntentFactory.createIntent(
            context,
            ProfilesDestination.SELECT_PROFILE,
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
        LaunchedEffect(Unit) {
            launcher.launch(intent, options)
        }
        isLoading.value = false
    }

    // A non-null navigationTarget is handed to onStoryPlay once and then cleared back to null.
    isStoryLoading.value?.let {
        onStoryPlay(it)
        isStoryLoading.value = null
    }
}

@Composable
fun LandingStoriesContent(
    isTablet: Boolean,
    backgroundUrl: String?,
    profileIconUrl: String?,
    onProfileTapped: () -> Unit,
    onCloseClick: () -> Unit,
    onTileClick: (Story) -> Any,
    showGenericError: MutableState<Boolean>,
    landingStories: List<Story>,
) {
    Box(
        modifier = Modifier.fillMaxSize().screenBackground()
    ) {
        // Without a background URL nothing is drawn here and the screenBackground modifier shows
        // through. The same drawable serves as the placeholder while loading and as the fallback
        // on error.
        if (backgroundUrl != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(backgroundUrl)
                    .placeholder(R.drawable.afternoon_wide_background)
                    .error(R.drawable.afternoon_wide_background)
                    .crossfade(0)
                    .scale(Scale.FIT)
                    .build(),
                contentDescription = "test",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // An empty list counts as still loading, so the loader stays up until at least one story
        // arrives.
        if (landingStories.isEmpty()) {
            GlobalLoader(Modifier.align(Alignment.Center))
        } else {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(2131231643)
                        .build(),
                    contentDescription = "test",
                    modifier = Modifier.align(Alignment.TopStart),
                    contentScale = ContentScale.Inside,
                )
                // Tiles scroll horizontally in a 160 dp band centered on screen, with a 48 dp
                // inset at each end and 24 dp between tiles.
                LazyRow(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(160.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(start = 48.dp, end = 48.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    items(landingStories) { story ->
                        storyTile(
                            story, 220.dp, story.isFavorited, onTileTap = { onTileClick(story) }
                        )
                    }
                }
            }
            // Tablets get a 200 dp corner image and phones 140 dp. The 100 dp Spacer after it in
            // the Row holds the image that far in from the end edge.
            val imageSize = if (isTablet) 200 else 140
            Row(
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(2131231616)
                        .build(),
                    contentDescription = "test",
                    modifier = Modifier.size(imageSize.dp),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.size(100.dp))
            }
        }

        // The header, with its close button, appears only once a profile icon URL is known.
        if (profileIconUrl != null) {
            ProfileHeader(
                profileUrl = profileIconUrl,
                onProfileTapped = { onProfileTapped() },
                onCloseTapped = { onCloseClick() },
            )
        }

        // Dismissing the error dialog clears the flag and then closes by the same path as the
        // close button.
        if (showGenericError.value) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                showSomethingWrongDialog {
                    showGenericError.value = false
                    onCloseClick()
                }
            }
        }
    }
}

@Composable
fun ProfileHeader(
    profileUrl: String,
    onProfileTapped: () -> Unit,
    onCloseTapped: () -> Unit,
) {
    // A 120 dp strip across the top whose vertical gradient sits behind the profile icon at the
    // start corner and the close button at the end corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(Brush.verticalGradient(listOf(tintColor, clearColor)))
    ) {
        showProfileIcon(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 21.dp, top = 20.dp),
            onClick = { onProfileTapped() },
            iconUrl = profileUrl,
            composer = currentComposer, changed = 0,
        )
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 20.dp, end = 20.dp),
            onClick = {
                onCloseTapped()
            },
        )
    }
}
