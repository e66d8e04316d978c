/*
 * Drives an onboarding screen for choosing an avatar, a name and a birth month, rendered purely
 * from the state collected from the injected view model. While that state is loading a full-screen
 * loader is shown; otherwise Content receives the state plus the view model's handlers as
 * callbacks. A toast for errors, a delete-confirmation dialog and a parental gate are layered on
 * top, each driven by its own state flag. Content picks layout settings per window size, stacks
 * the avatar carousel above the name-and-age form, and overlays a speech bubble once a name
 * exists.
 */
package app.onboarding

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.onboarding.Avatar
import java.time.YearMonth
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber
import app.ui.common.showToast
import app.ui.components.Direction
import app.ui.components.GlobalLoader
import app.ui.components.ParentalGateDialog
import app.ui.components.SpeechBubble
import app.ui.layout.valueForWindowSize
import app.ui.theme.OnboardingBackground

@Composable
fun AvatarAndAgeSelectionScreen(
    viewModel: AvatarAndNameViewModel = koinViewModel()
) {
    // Collection is lifecycle-aware, so state updates are only gathered while the screen is at
    // least started.
    val uiState: AvatarAndNameState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val context: Context = LocalContext.current

    // Runs on every resume, including returning from the background, not just on first display.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    when {
        // isLoading defaults to true, so the loader is what appears until the view model publishes
        // loaded state.
        uiState.isLoading -> Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OnboardingBackground),
            contentAlignment = Alignment.Center
        ) {
            GlobalLoader()
        }

        else -> Content(
            state = uiState,
            onNameChange = viewModel::onNameChanged,
            onContinue = viewModel::onContinueClicked,
            onDeleteProfile = viewModel::onDeleteProfileClicked,
            onDateSelected = viewModel::onDateSelected,
            onAvatarSelected = viewModel::onAvatarSelected,
            onBack = viewModel::onBackClicked
        )
    }

    // The toast is fired from composition, so clearError must follow; while errorMessage stays
    // non-null, every recomposition would show the toast again.
    uiState.errorMessage?.let {
        showToast(context, context.resources.getString(it.resource), -1)
        viewModel.clearError()
    }

    if (uiState.showConfirmDeleteDialog) {
        // The empty onDismissRequest means tapping outside the dialog does not close it; only the
        // Delete or Cancel buttons resolve it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { viewModel.onDeleteProfileConfirmed() }) {
                    Text(stringResource(R.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onDeleteProfileDismissed() }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            text = { Text(stringResource(R.string.delete_profile_confirmation)) }
        )
    }

    // Always composed and shown or hidden through the flag; a dismissal is routed to resetEvents
    // rather than a dedicated handler.
    ParentalGateDialog(
        show = uiState.showParentalDialog,
        onSuccess = viewModel::onParentalGateSubmittedValue,
        onDismiss = viewModel::resetEvents
    )
}

@Composable
fun Content(
    state: AvatarAndNameState,
    onNameChange: (String) -> Unit,
    onContinue: () -> Unit,
    onDeleteProfile: () -> Unit,
    onDateSelected: (YearMonth) -> Unit,
    onAvatarSelected: (Avatar) -> Unit,
    onBack: () -> Unit
) {
    // containerSize is in pixels and is converted to Dp below with the current density.
    val containerSize = LocalWindowInfo.current.containerSize
    // Reading the configuration makes this recompose on configuration changes.
    val configuration: Configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val screenWidth: Dp = with(density) { containerSize.width.toDp() }
    val screenHeight: Dp = with(density) { containerSize.height.toDp() }

    // Three candidates in the same order as the Compact, Medium and Expanded form settings below;
    // valueForWindowSize returns the one for the current window.
    val carouselSettings: CarouselSettings = valueForWindowSize(
        CarouselSettings(
            0.dp, 0.dp, 10.dp, 30.dp, 1.25f, 2.0f, R.drawable.ellipse, R.drawable.ellipse_right,
            10.dp, screenWidth, Direction.Down, 10.dp, (-15).dp, 8.dp
        ),
        CarouselSettings(
            15.dp, 8.dp, 20.dp, 30.dp, 1.0f, 2.0f, R.drawable.ellipse, R.drawable.ellipse_right,
            0.dp, screenWidth, Direction.Down, 20.dp, 0.dp, 10.dp
        ),
        CarouselSettings(
            42.dp, 8.dp, 20.dp, 30.dp, 1.4f, 2.2f, R.drawable.ellipse_tablet_left, R.drawable.ellipse_tablet_right,
            20.dp, screenWidth, Direction.Down, 25.dp, 20.dp, 20.dp
        )
    )
    val nameAndAgeSettings: NameAndAgeSettings = valueForWindowSize(
        NameAndAgeSettings.Compact,
        NameAndAgeSettings.Medium,
        NameAndAgeSettings.Expanded
    )

    // Back is intercepted only outside edit mode; while editing, the system back press falls
    // through to default handling.
    if (!state.isEditing) {
        BackHandler { onBack() }
    }

    // Logs on every recomposition of Content.
    Timber.d("Screen height: $screenHeight, Screen width: $screenWidth")

    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(OnboardingBackground)
        ) {
            AvatarSelectionScreen(
                modifier = Modifier.fillMaxWidth(),
                carouselSettings = carouselSettings,
                avatars = state.avatars,
                selectedId = state.originalAvatarId,
                config = state.avatarAndAgeSelectionScreenConfig,
                enabled = state.isEditing,
                onAvatarSelected = onAvatarSelected,
                onBackClicked = onBack
            )

            // weight(1f) gives the form all height left below the carousel; the month falls back
            // to the current month when no original birth date exists.
            AvatarAndAgeScreen(
                modifier = Modifier.weight(1f),
                month = state.dateOfBirthOriginal ?: YearMonth.now(),
                nameAndAgeSettings = nameAndAgeSettings,
                config = state.avatarAndAgeSelectionScreenConfig,
                onNameChanged = onNameChange,
                name = state.name,
                isEditing = state.isEditing,
                profileCount = state.numberOfProfiles,
                continueEnabled = if (state.isEditing) {
                    (state.selectedAvatarId != state.originalAvatarId ||
                        state.name != state.originalName ||
                        state.dateOfBirth != state.dateOfBirthOriginal) &&
                        state.isEditing && state.name.isNotBlank()
                } else {
                    // In edit mode Continue needs a non-blank name and at least one change versus
                    // the originals, e.g. only the birth month changed gives true, while a name
                    // cleared to spaces gives false; when not editing a non-blank name alone is
                    // enough.
                    state.name.isNotBlank()
                },
                onContinueClicked = onContinue,
                onDeleteProfileClicked = onDeleteProfile,
                onDateSelected = onDateSelected
            )
        }

        // Declared after the Column inside the Box, so the bubble draws over the carousel at the
        // window-size-specific padding.
        if (state.hasName) {
            SpeechBubble(
                modifier = Modifier.padding(
                    start = carouselSettings.speechBubbleStartPadding,
                    top = carouselSettings.speechBubbleTopPadding,
                    end = carouselSettings.speechBubbleEndPadding
                ),
                tailDirection = carouselSettings.speechBubbleDirection,
                text = state.avatarSpeechText
            )
        }
    }
}
