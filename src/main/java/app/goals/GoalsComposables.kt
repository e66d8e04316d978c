/*
 * Renders the goal-selection screen. GoalsRoute collects the view model's state and shows a loader
 * while it loads; otherwise it shows GoalsScreenContent, which stacks a header over SignupContent.
 * SignupContent layers an avatar and speech bubble above a white panel that lists each use-case
 * screen as a row of sub-interest tiles, with a button pinned at the bottom. Tile taps reach the
 * view model's onGoalSelected as (mainInterestId, subInterestId) pairs, and the bottom button
 * calls onContinueClicked. An error in state is shown once as a toast and then cleared by writing
 * to the view model's state flow.
 */
@file:JvmName("GoalsComposables")

package app.goals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.GoalsScreenConfig
import com.jalromex.sleepstories.data.model.SubInterestButton
import com.jalromex.sleepstories.data.model.UseCaseScreen
import components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.LoaderComposables
import components.SpeechBubble
import adaptive.isTablet
import adaptive.rememberForWindowSize
import adaptive.thenIf
import kotlinx.coroutines.flow.update
import onboarding.StepHeader
import org.koin.androidx.compose.koinViewModel
import theme.AppColors
import toast.showToast

/**
 * Draws one selectable tile. It reports only its own subInterestId through onClick, and the caller
 * adds the main interest id.
 */
@Composable
fun renderSubInterestButton(
    modifier: Modifier,
    data: SubInterestButton,
    selected: Boolean,
    onClick: (String) -> Unit,
    settings: GoalsSettings
) {
    // This color is both the border of every tile and the fill of a selected one, so unselected
    // tiles still show a teal outline around a light grey fill.
    val selectedColor = Color(0xFF91E7DC)
    val unselectedColor = Color(0xFFF5F5F5)
    // The clip comes before the border and background so that both follow the rounded corners. The
    // clickable has no indication, so a tap shows no ripple and the only feedback is the fill
    // change once state updates.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, selectedColor, RoundedCornerShape(10.dp))
            .background(if (!selected) unselectedColor else selectedColor)
            .padding(horizontal = 5.dp, vertical = 4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick(data.subInterestId)
            },
        contentAlignment = Alignment.Center
    ) {
        // The label is parsed as HTML, so inline markup in the data is rendered as styled text. A
        // null label renders as empty text.
        Text(
            text = AnnotatedString.fromHtml(data.label ?: ""),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextDefault,
            textAlign = TextAlign.Center,
            style = if (settings.useLargeLabel) {
                // The larger style applies only in the window-size settings where useLargeLabel is
                // set.
                MaterialTheme.typography.labelLarge
            } else {
                MaterialTheme.typography.labelSmall
            }
        )
    }
}

/**
 * Adds a fixed 42dp gap above the step header. The back arrow is hidden while editing existing
 * goals.
 */
@Composable
fun GoalsHeader(config: GoalsScreenConfig, isEditing: Boolean, onBack: () -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(42.dp))
        StepHeader(
            title = config.title ?: "",
            modifier = Modifier.padding(horizontal = 20.dp),
            showBack = !isEditing,
            onBack = onBack
        )
    }
}

/**
 * Emits a title, a gap and a tile row straight into the caller's Column. A tile counts as selected
 * when its subInterestId is in the list stored under this screen's mainInterestId. If that key is
 * missing, the empty-list fallback leaves every tile in the row unselected.
 */
@Composable
fun renderUseCaseScreen(
    settings: GoalsSettings,
    screen: UseCaseScreen,
    selectedSubInterests: Map<String, List<String>>,
    onClick: (String, String) -> Unit
) {
    Text(
        text = screen.title ?: "",
        color = AppColors.TextDefault,
        style = MaterialTheme.typography.titleLarge
    )
    Spacer(modifier = Modifier.height(12.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each tile takes weight 1f, so the tiles split the row width equally after the 10dp gaps,
        // and aspectRatio then sets each height. For example, three tiles in a 320dp row are 100dp
        // wide each, and a ratio of 2 would make them 50dp tall.
        screen.subInterestsButtons.forEach { btn ->
            renderSubInterestButton(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(settings.buttonAspectRatio),
                data = btn,
                selected = (selectedSubInterests[screen.mainInterestId]
                    ?: emptyList()).contains(btn.subInterestId),
                onClick = {
                    onClick(screen.mainInterestId, it)
                },
                settings = settings
            )
        }
    }
}

@Composable
fun GoalsScreenContent(
    state: GoalsViewState,
    onGoalSelected: (screenId: String, subInterestId: String) -> Unit,
    onContinueClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // Layout settings depend on the window size
    val settings = rememberForWindowSize(GoalsSettings.Compact, GoalsSettings.Medium, GoalsSettings.Expanded)

    // The system-bar padding comes before the background, so the background fills only the area
    // inside the insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppColors.Background)
    ) {

        // Only the title is taken from the loaded config. A null config gives an empty title.
        GoalsHeader(GoalsScreenConfig(state.config?.title ?: ""), isEditing = state.isEditing,
            onBack = onBackClicked)

        SignupContent(
            settings = settings,
            state = state,
            onGoalSelected = onGoalSelected,
            onContinue = onContinueClicked
        )
    }
}

@Composable
fun SignupContent(
    settings: GoalsSettings,
    state: GoalsViewState,
    onGoalSelected: (screenId: String, subInterestId: String) -> Unit,
    onContinue: () -> Unit
) {
    // Box children stack in the order they are declared. The avatar's zIndex of 1 keeps it above
    // both the bubble and the panel.
    Box {
        val config = state.config
        // The avatar is drawn above the content panel
        AsyncImage(
            model = state.avatarUrl,
            contentDescription = "Image",
            modifier = Modifier
                .zIndex(1f)
                .padding(start = settings.avatarStartPadding + 20.dp, top = 20.dp)
                .size(settings.avatarSize),
            placeholder = painterResource(R.drawable.avatar_chop_chop),
            contentScale = ContentScale.Crop
        )
        // The text comes from the state first, then from the config's text meant for before a
        // selection, then falls back to empty.
        val speechText = state.avatarSpeechText ?: config?.avatarSpeechTextBeforeSelection ?: ""
        // The panel below uses this same value as its top padding, so it starts exactly where the
        // bubble area ends.
        val headerHeight = settings.headerHeight + 20.dp
        // The start padding skips the avatar's padding, its width, its extra 20dp and the offset.
        // For example, 16dp + 80dp + 20dp + 8dp puts the bubble 124dp from the start edge.
        SpeechBubble(
            Modifier
                .height(headerHeight)
                .padding(
                    start = settings.avatarStartPadding + settings.avatarSize + 20.dp + settings.bubbleStartOffset,
                    end = settings.bubbleEndPadding
                ),
            settings.bubbleTailOffset,
            speechText
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = headerHeight)
                .padding(horizontal = settings.avatarStartPadding)
                .thenIf(isTablet()) { fillMaxWidth() }
                .thenIf(!isTablet()) { fillMaxHeight() }
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
        ) {
            // Every section lives in this scrolling column. The button column declared after it is
            // drawn on top of its lower part.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(top = 0.dp, bottom = 20.dp)
                    .padding(horizontal = settings.contentHorizontalPadding)
            ) {
                Spacer(modifier = Modifier.height(settings.contentTopSpacing))
                // A null config or an empty list of screens leaves only the spacers. Each section
                // gets sectionSpacing below it.
                config?.useCaseScreens.orEmpty().forEach { screen ->
                    renderUseCaseScreen(settings, screen, state.selectedGoals, onGoalSelected)
                    Spacer(modifier = Modifier.height(settings.sectionSpacing))
                }
                // Together these gaps let the last section scroll up past the pinned button that
                // overlays the bottom of the panel.
                Spacer(modifier = Modifier.height(50.dp))
                Spacer(modifier = Modifier.height(settings.bottomSpacing))
            }
            // This column is aligned to the bottom and has a white background, so content
            // scrolling underneath is hidden behind the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In edit mode the button is enabled only when the selection has changed and is
                // not empty. In signup mode a non-empty selection is enough, so a map with no
                // entries always disables it.
                AppButton(
                    style = ButtonStyle.PRIMARY,
                    enabled = if (state.isEditing) {
                        state.isDirty && state.selectedGoals.isNotEmpty()
                    } else {
                        state.selectedGoals.isNotEmpty()
                    },
                    text = if (state.isEditing) {
                        stringResource(id = R.string.save)
                    } else {
                        stringResource(id = R.string.continue_text)
                    },
                    onClick = onContinue,
                    tag = "buttonSignup"
                )
                Spacer(modifier = Modifier.height(settings.bottomSpacing))
            }
        }
    }
}

/**
 * Resolves the view model through Koin and collects its state in a lifecycle-aware way.
 */
@Composable
fun GoalsRoute(viewModel: GoalsViewModel = koinViewModel()) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // This runs on every resume, including when the user comes back from another screen, not only
    // on first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // While loading, the loader replaces the whole screen, including the header.
    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.Background),
            contentAlignment = Alignment.Center
        ) {
            LoaderComposables()
        }
    } else {
        GoalsScreenContent(
            state = state,
            onGoalSelected = { screenId, subInterestId ->
                viewModel.onGoalSelected(screenId, subInterestId)
            },
            onContinueClicked = {
                viewModel.onContinueClicked()
            },
            onBackClicked = {
                viewModel.onBackClicked()
            })
    }

    val error = state.errorMessage
    // The effect restarts whenever the error value changes. A null value does nothing, so clearing
    // the error does not show another toast.
    LaunchedEffect(error) {
        if (error != null) {
            // error.resource is resolved as a string resource id through the current context.
            val errorMessage = context.resources.getString(error.resource)
            showToast(context, errorMessage, -1)
            // This runs in an effect keyed on the error, so recompositions before the state update
            // lands do not show the same error again.
            viewModel._state.update { it.copy(errorMessage = null) }
        }
    }

}
