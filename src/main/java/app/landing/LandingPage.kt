/*
 * Builds the landing screen: LandingRoute reads one-shot flags and data from HomeViewModel and
 * turns them into navigation callbacks, while LandingContent draws the rows and dialogs. Rows are
 * stacked in a vertically scrolling column, and each activity row is a pill title over a
 * horizontal list of tiles. ProfileHeader is drawn above that column. It reads the same
 * ScrollState, so its gradient darkens as the content scrolls. The route sends taps to the view
 * model, which sets flags. The route acts on each flag once and then resets it.
 */
package app.landing

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.interactive.HomeViewModel
import app.ui.components.interactiveTile
import app.navroutes.ProfilesDestination
import buttons.CloseButton
import app.search.ui.CollectionComponents
import app.ui.components.CircularLoader
import app.ui.components.showProfileIcon
import app.ui.components.showSomethingWrongDialog
import androidx.compose.runtime.currentComposer
import app.ui.components.showSpaceWarningDialog
import app.ui.compose.AppColors
import app.ui.compose.AppTypography
import app.ui.modifier.screenBackground
import androidx.core.app.ActivityOptionsCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.domain.LandingPageActivityRow
import com.jalromex.sleepstories.domain.LandingPageRow
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import org.koin.androidx.compose.koinViewModel

/**
 * Both colors pass the same first argument to AppColors.alpha and differ only in the second. The
 * header gradient runs from the first to the second.
 */
val tintColor = AppColors.alpha(436686, 100)
val clearColor = AppColors.alpha(436686, 0)

@Composable
fun LandingRoute(
    onCloseActivity: () -> Unit,
    onOpenActivity: (String) -> Unit,
    onOpenSubscribe: () -> Unit,
    homeViewModel: HomeViewModel = koinViewModel(),
) {
    // These are state holders, not snapshots. Reading .value below subscribes this composable to
    // changes, and writing .value resets the flag in the view model.
    val vm = homeViewModel
    val context = LocalContext.current
    val profile = vm.profile
    val showProfileSelector = vm.showProfiles
    val showSubscribe = vm.showSubscribe
    val closeActivity = vm.closeActivity
    val openActivityRoute = vm.activityToOpen

    // This runs once, when the lifecycle reaches CREATED. Accent and rows are set up before the
    // first resume.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        vm.applyCurrentAccentTine()
        vm.refreshRows()
    }

    // This runs on every resume, including a return from the profile selector launched below.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        vm.resumePlaybackIfNeeded()
    }

    // The profile picker's result goes back to the view model, which decides what changes.
    val profilesLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        vm.onProfilesResult(result)
    }

    LandingContent(
        profile = profile.value,
        onProfileTapped = { vm.onProfileClicked() },
        onCloseClick = { vm.onCloseClick() },
        onTileClick = { interactive -> vm.onTileClick(interactive) },
        showGenericError = vm.showGenericError,
        showOutOfSpaceError = vm.showOutOfSpaceError,
        landingPageRows = vm.rowsLiveData,
    )

    // The callback fires, then the flag is cleared. A later recomposition therefore will not call
    // onCloseActivity again for the same request.
    if (closeActivity.value) {
        onCloseActivity()
        closeActivity.value = false
    }

    if (showSubscribe.value) {
        onOpenSubscribe()
        showSubscribe.value = false
    }

    // The launch happens inside LaunchedEffect rather than directly during composition, and the
    // flag is cleared in the same pass.
    if (showProfileSelector.value) {
        val intent = ProfilesActivity.IntentFactory.createIntent(
            context,
            ProfilesDestination.SELECT_PROFILE,
        ).apply {
            // CLEAR_TOP reuses an existing ProfilesActivity in the task instead of stacking
            // another one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Zero for both animation resources means the picker opens with no transition animation.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
        LaunchedEffect(Unit) {
            profilesLauncher.launch(intent, options)
        }
        showProfileSelector.value = false
    }

    // A non-null id is a pending request. It is passed on once and then set back to null.
    openActivityRoute.value?.let { landingId ->
        onOpenActivity(landingId)
        openActivityRoute.value = null
    }
}

@Composable
fun LandingContent(
    profile: Profile?,
    onProfileTapped: () -> Unit,
    onCloseClick: () -> Unit,
    onTileClick: (Any) -> Any,
    showGenericError: MutableState<Boolean>,
    showOutOfSpaceError: MutableState<Boolean>,
    landingPageRows: List<LandingPageRow>,
) {
    // Shared with the profile header, which fades in as the list scrolls.
    val backgroundAlpha = remember { mutableStateOf(ScrollState(0)) }

    Box(modifier = Modifier.fillMaxSize().screenBackground()) {
        // An empty list always shows the loader, so the screen cannot tell "still loading" apart
        // from "no rows".
        if (landingPageRows.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(backgroundAlpha.value)) {
                // This space equals the 120dp header height, so the first row starts below the
                // header that overlays the column.
                Spacer(Modifier.height(120.dp))
                for (row in landingPageRows) {
                    // Only LandingPageActivityRow is handled. Rows of any other type render
                    // nothing.
                    when (row) {
                        is LandingPageActivityRow -> {
                            // Activity rows with no tiles are skipped entirely, title included.
                            if (row.interactives.isNotEmpty()) {
                                ActivityRowItem(
                                    modifier = Modifier.padding(start = 50.dp),
                                    iconUrl = row.iconUrl,
                                    text = row.title,
                                )
                                LazyRow(
                                    modifier = Modifier
                                        .padding(top = 16.dp, bottom = 44.dp)
                                        .fillMaxWidth(),
                                    contentPadding = PaddingValues(start = 48.dp, end = 48.dp),
                                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                                ) {
                                    // Each tile tap passes its own item to onTileClick. The
                                    // callback's return value is ignored.
                                    items(row.interactives) { interactive ->
                                        interactiveTile(
                                            interactive = interactive,
                                            width = null,
                                            onTileTap = { onTileClick(interactive) },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            CircularLoader(modifier = Modifier.align(Alignment.Center))
        }

        // The header is declared after the column, so it draws on top. With no profile, the header
        // and its close button are absent.
        profile?.let {
            ProfileHeader(it, backgroundAlpha, onProfileTapped, onCloseClick)
        }

        // Dismissing either dialog clears its flag and also calls the close callback.
        if (showGenericError.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                showSomethingWrongDialog(
                    onDismiss = {
                        showGenericError.value = false
                        onCloseClick()
                    },
                    composer = currentComposer, changed = 0,
                )
            }
        }

        if (showOutOfSpaceError.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                showSpaceWarningDialog(
                    onDismiss = {
                        showOutOfSpaceError.value = false
                        onCloseClick()
                    },
                    composer = currentComposer, changed = 0,
                )
            }
        }
    }
}

@Composable
fun ActivityRowItem(
    modifier: Modifier,
    iconUrl: String?,
    text: String,
) {
    Row(
        modifier = modifier
            .height(54.dp)
            .wrapContentWidth()
            .widthIn(min = 138.dp)
            .graphicsLayer {
                // RoundedCornerShape(50) is a percentage, so the corners take half the 54dp height
                // and the row becomes a pill. Clipping in the layer before the background keeps
                // the black fill inside that shape.
                shape = RoundedCornerShape(50)
                clip = true
            }
            .background(Color.Black),
    ) {
        // Without an icon URL, the row holds only the text, with its 10dp padding on both sides.
        if (iconUrl != null) {
            Spacer(Modifier.width(6.dp))
            val context = LocalContext.current
            val request = ImageRequest.Builder(context).data(iconUrl).build()

            AsyncImage(
                model = request,
                contentDescription = "Activity row icon",
                modifier = Modifier
                    .size(55.dp, 33.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Inside,
            )
        }
        // maxLines = 1 keeps long titles to one line. The row grows from its 138dp minimum to fit
        // the text.
        Text(
            text = text,
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.CenterVertically),
            color = AppColors.textColor,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = AppTypography.styles.rowTitle,
        )
    }
}

@Composable
fun ProfileHeader(
    profile: Profile,
    backgroundAlpha: MutableState<ScrollState>,
    onProfileTapped: () -> Unit,
    onCloseTapped: () -> Unit,
) {
    // The scroll distance for full tint is the header's own height converted to pixels. This keeps
    // the fade the same across screen densities.
    val buttonSizePx = with(LocalDensity.current) { 120.dp.toPx() }
    // Header tint strength follows how far the content has been scrolled.
    val degreesId = remember(buttonSizePx) {
        // ScrollState.value is the scroll offset in pixels. At density 2.0, the full distance is
        // 240px: an offset of 120px gives 0.5, and 480px gives 1 after clamping. derivedStateOf
        // recomposes the header only when this ratio changes. Keying remember on buttonSizePx
        // rebuilds it if the density changes.
        derivedStateOf { (backgroundAlpha.value.value / buttonSizePx).coerceIn(0f, 1f) }
    }
    // The top color's strength follows the ratio, and the bottom stays clear. At offset 0 the
    // whole gradient is transparent.
    val detachedVariantColors =
        listOf(
            CollectionComponents.withAlpha(degreesId.value, tintColor),
            clearColor,
        )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(Brush.verticalGradient(detachedVariantColors)),
    ) {
        // The profile icon sits at top-left, inset 50dp to line up with the row titles, and opens
        // the profile selector through onProfileTapped.
        showProfileIcon(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 50.dp, top = 20.dp),
            onClick = onProfileTapped,
            iconUrl = profile.profileIconUrl,
            composer = currentComposer, changed = 0,
        )

        CloseButton(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 20.dp),
            onClick = onCloseTapped,
        )
    }
}
