/*
 * Builds an onboarding screen for choosing a location, using Jetpack Compose. LocationScreen
 * collects the view model's state and calls onResume on every resume. It then shows either a
 * full-screen loader or ScreenContent, passing the view model's handlers down as callbacks.
 * ScreenContent picks a set of size settings and stacks a title bar over AvatarSection.
 * AvatarSection layers a background panel, a scrolling column holding the avatar, speech bubble
 * and location grid, and a bottom-anchored button. A tap travels up through onLocationSelected,
 * and the resulting editedLocationId comes back down to mark the item, swap the speech text and
 * enable the button.
 */
package app.location

import b2.a
import b2.d

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import b2.c1_2

import coil.compose.AsyncImage

import com.jalromex.sleepstories.R

import layout.d4_2

import app.ui.common.showToast
import app.ui.components.ButtonByTypeWithDefaults
import app.ui.components.ButtonStyle
import app.ui.components.Direction
import app.ui.components.Loader
import app.ui.components.SpeechBubble
import app.ui.compose.ContentBackground
import app.ui.compose.ScreenBackground
import app.ui.onboarding.StepHeader
import painter.placeholderPainter
import ui.components.isTablet
import ui.components.smallestScreenDpToken
import ui.components.thenIf

import kotlinx.coroutines.flow.update

import org.koin.androidx.compose.koinViewModel

/**
 * Puts a 42dp gap above StepHeader with the step fixed at 3; a null title is shown as an empty
 * string.
 */
@Composable
fun TitleBar(
    title: String?,
    isEditing: Boolean,
    onBackClick: () -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(42.dp))
        StepHeader(
            onClickBack = onBackClick,
            title = title ?: "",
            step = 3,
            modifier = Modifier.padding(horizontal = 20.dp),
            isEditing = !isEditing,
        )
    }
}

/**
 * Lays out the full screen below the title bar, reading only the state it is given and forwarding
 * every callback unchanged.
 */
@Composable
fun ScreenContent(
    state: SelectLikesViewState,
    onLocationSelected: (String) -> Unit,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // containerSize is in pixels, so it is converted to dp with the current density; for example,
    // 1080 px at density 2.625 gives about 411 dp.
    val containerSize = LocalWindowInfo.current.containerSize
    val screenWidth = with(LocalDensity.current) { containerSize.width.toDp() }

    // smallestScreenDpToken returns one of the three settings sets, and every size used further
    // down is read from that choice. Only the third set uses Direction.Down for the bubble tail
    // and passes true as its last flag.
    val settings: SelectLikesSettings =
        smallestScreenDpToken(
            mobile = SelectLikesSettings(
                100.dp, 50.dp, 20.dp, 0.dp, 10.dp, 20.dp, 0.dp, 11.dp, 20.dp, 20.dp,
                Direction.Left, screenWidth, 0.664f, 50.dp, false
            ),
            ipad = SelectLikesSettings(
                130.dp, 70.dp, 20.dp, 0.dp, 18.dp, 28.dp, 0.dp, 12.dp, 20.dp, 20.dp,
                Direction.Left, screenWidth, 0.664f, 65.dp, false
            ),
            dt = SelectLikesSettings(
                250.dp, 30.dp, 50.dp, 85.dp, 21.dp, 61.dp, 60.dp, 10.dp, 20.dp, 20.dp,
                Direction.Down, screenWidth, 0.623f, 62.dp, true
            ),
        )

    Column(
        modifier = d4_2.a(Modifier.fillMaxSize())
            .background(ScreenBackground, RectangleShape)
    ) {
        TitleBar(
            title = state.config?.title,
            onBackClick = onBackClicked,
            isEditing = state.isEditing
        )
        AvatarSection(
            settings = settings,
            viewState = state,
            onLocationSelected = onLocationSelected,
            onContinueClicked = onContinueClicked
        )
    }
}

/**
 * Draws its children in one Box in source order, so the Header panel sits at the back and
 * SignupButton is drawn last, over the scrolling content.
 */
@Composable
fun AvatarSection(
    settings: SelectLikesSettings,
    viewState: SelectLikesViewState,
    onLocationSelected: (String) -> Unit,
    onContinueClicked: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Header(settings)
        // While loading, only the Header panel and a centred Loader are shown, but the button
        // below is still drawn.
        if (viewState.isLoading) {
            Loader(Modifier.align(Alignment.Center))
        } else {
            Box(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                // zIndex(1f) lifts the avatar and the bubble above LocationSectionContent, which
                // is declared after them in the same Box and would otherwise cover them. The start
                // inset is the settings spacing plus 20dp; a spacing of 10dp, for example, gives
                // 30dp.
                AsyncImage(
                    model = viewState.avatar,
                    contentDescription = "Image",
                    modifier = Modifier.zIndex(1f)
                        .padding(
                            start = settings.avatarHorizontalSpacing + 20.dp,
                            top = 20.dp
                        )
                        .width(settings.avatarSize),
                    placeholder = placeholderPainter(R.drawable.avatar_chop_chop),
                    contentScale = ContentScale.Crop,
                )
                val config = viewState.config
                // Speech text depends on whether a location has been picked yet
                val speechText = if (viewState.editedLocationId == null) {
                    config?.avatarSpeechTextBeforeSelection
                } else {
                    config?.avatarSpeechTextAfterSelection
                }
                SpeechBubble(
                    modifier = Modifier.height(settings.speechBubbleHeight)
                        .padding(
                            start = settings.speechBubbleTailWidth + 20.dp,
                            end = settings.speechBubbleSpacing
                        )
                        .zIndex(1f),
                    tailDirection = settings.speechBubbleDirection,
                    text = speechText ?: ""
                )
                LocationSectionContent(
                    settings = settings,
                    viewState = viewState,
                    onLocationSelected = onLocationSelected
                )
            }
        }
        SignupButton(
            settings = settings,
            viewState = viewState,
            onClick = onContinueClicked
        )
    }
}

/**
 * Pushes the cloud image and the grid down by avatarTopSpacing plus 20dp, so the grid starts below
 * the avatar and bubble drawn above it.
 */
@Composable
fun LocationSectionContent(
    settings: SelectLikesSettings,
    viewState: SelectLikesViewState,
    onLocationSelected: (String) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
            .padding(top = settings.avatarTopSpacing + 20.dp)
    ) {
        Image(
            painter = painterResource(if (isTablet()) R.drawable.clouds_tablet else R.drawable.clouds),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The padding applied before background acts as an outer margin, so the coloured panel
        // starts locationsTopSpacing below the clouds' top. The padding applied after background
        // insets the grid within that colour.
        Column(
            modifier = Modifier.fillMaxSize().fillMaxWidth()
                .padding(top = settings.locationsTopSpacing, bottom = 20.dp)
                .background(ContentBackground, RectangleShape)
                .padding(horizontal = settings.locationsHorizontalSpacing)
        ) {
            // An item counts as selected only when its id equals editedLocationId, so at most one
            // id matches and nothing is marked while that id is null.
            LocationGrid(
                viewState.locations,
                Modifier,
                Arrangement.spacedBy(settings.itemHorizontalSpacing),
                Arrangement.spacedBy(settings.itemHorizontalSpacing),
                settings.maxItemsInRow,
            ) { location ->
                LocationItemContent(
                    location = location,
                    isSelected = location.id == viewState.editedLocationId,
                    onClick = onLocationSelected
                )
            }
            // These three spacers add 50dp on top of the same two heights SignupButton stacks, so
            // the last grid row can scroll clear of the overlaid button.
            Spacer(modifier = Modifier.height(50.dp))
            Spacer(modifier = Modifier.height(settings.ctaBottomVerticalSpacing))
            Spacer(modifier = Modifier.height(settings.androidPlayerHeightSpacing))
        }
    }
}

/**
 * Declared on BoxScope because align(BottomCenter) is only available inside a Box, which pins the
 * button panel over the bottom of AvatarSection.
 */
@Composable
fun BoxScope.SignupButton(settings: SelectLikesSettings, viewState: SelectLikesViewState, onClick: () -> Unit) {
    // Tablets pad for all system bars, while phones pad only for the navigation bar. The clip
    // comes before background, so only the top corners of the coloured panel are rounded.
    Column(
        modifier = Modifier.padding(horizontal = settings.ctaHorizontalSpacing)
            .thenIf(isTablet()) { systemBarsPadding() }
            .thenIf(!isTablet()) { navigationBarsPadding() }
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .background(c1_2(c1_2.d), RectangleShape)
            .align(Alignment.BottomCenter)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(settings.ctaBottomVerticalSpacing))
        // When not editing, the button is enabled as soon as any location is chosen. When editing,
        // it also needs the choice to differ from initialLocationId: with an initial id "a",
        // choosing "a" keeps it disabled and choosing "b" enables it.
        ButtonByTypeWithDefaults(
            text = if (viewState.isEditing) stringResource(R.string.save) else stringResource(
                R.string.continue_text
            ),
            onClick = onClick,
            style = ButtonStyle.PRIMARY,
            isActive = if (!viewState.isEditing) viewState.editedLocationId != null else viewState.editedLocationId != viewState.initialLocationId && viewState.isEditing && viewState.editedLocationId != null,
            testTag = "buttonSignup",
        )
        Spacer(modifier = Modifier.height(settings.androidPlayerHeightSpacing))
    }
}

/**
 * Paints ContentBackground from toolbarHeight plus 20dp down to the bottom. The padding comes
 * before background, so the area above stays the screen colour.
 */
@Composable
fun Header(settings: SelectLikesSettings) {
    Box(
        modifier = Modifier.fillMaxSize()
            .padding(top = settings.toolbarHeight + 20.dp)
            .background(ContentBackground, RectangleShape)
    )
}

/**
 * koinViewModel resolves the view model through Koin when no instance is passed in, which is how
 * LocationScreen is normally called.
 */
@Composable
fun LocationScreen(
    viewModel: SelectLikesViewModel = koinViewModel()
) {

    // Collection follows the lifecycle, so no state is gathered while the screen is below STARTED.
    val viewState = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val resources = context.resources
    // onResume runs on every ON_RESUME, including when the user returns to this screen, not just
    // the first time it is shown.
    LifecycleEventEffect(
        Lifecycle.Event.ON_RESUME,
    ) { viewModel.onResume() }


    // A loading state replaces the whole screen with a centred Loader on the screen background, so
    // ScreenContent is never built during that phase.
    if (viewState.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize().background(ScreenBackground, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Loader()
        }
    } else {
        ScreenContent(
            state = viewState.value,
            onLocationSelected = viewModel::onLocationSelected,
            onBackClicked = viewModel::onBackClicked,
            onContinueClicked = viewModel::onContinueClicked
        )
    }

    // A pending error is shown once as a toast and then cleared in the view model's state, in an
    // effect keyed on the error, so recompositions before the update lands do not show it again.
    val error = viewState.value.errorMessage
    LaunchedEffect(error) {
        error?.let { message ->
            val text: String = resources.getString(message.resource)
            context.showToast(text, -1)
            viewModel.mutableState.update { it.copy(errorMessage = null) }
        }
    }


}
