/*
 * Builds the screen for choosing a new password in Compose: a header illustration, a back button
 * and a two-field form, with its state held in a view model resolved through Koin.
 * SetNewPasswordScreen connects the view model's lifecycle hooks and state flow to
 * SetNewPasswordContent. SetNewPasswordContent picks phone or tablet sizing and shows either a
 * loading indicator or PasswordForm beneath PasswordHeader. Every edit to either field sends both
 * current values back through onPasswordUpdated, so the view model can recompute the button's
 * enabled state from the pair. Toasts and the success dialog are driven by flags in the same view
 * state.
 */
package passwordsetup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData
import components.BubbleDirection
import components.ButtonType
import components.LoadingSection
import components.PopUpDialog
import components.SleepStoriesBackNavigationButton
import components.SleepStoriesButton
import components.SleepStoriesTextField
import components.SpeechBubble
import org.koin.androidx.compose.koinViewModel
import utils.forDeviceSize
import utils.isValidPassword
import utils.rememberFieldScrollRequester
import utils.scrollIntoViewOnFocus
import app.setnewpassword.SetNewPasswordViewModel

/**
 * email and token may be null; they are handed to setUp unchanged, so checking them is left to the
 * view model.
 */
@Composable
fun SetNewPasswordScreen(
    email: String?,
    token: String?,
    viewModel: SetNewPasswordViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // ON_CREATE is delivered before ON_RESUME, so setUp receives the link parameters before
    // onResume runs.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.setUp(email, token)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so state
    // is read only while the screen is visible.
    val uiState = viewModel.viewState.collectAsStateWithLifecycle()
    // Passing method references keeps SetNewPasswordContent free of the view model, so it can be
    // driven by plain lambdas.
    SetNewPasswordContent(
        uiState = uiState.value,
        onSendClicked = viewModel::sendClicked,
        onPasswordUpdated = viewModel::shouldEnableResetPasswordButton,
        onBackClicked = viewModel::closeClicked,
    )
    // The error toast takes precedence: when showErrorToast is non-null, the invalid-link branch
    // is skipped even if its flag is true. A LaunchedEffect keyed on Unit runs once when its
    // branch enters composition and does not rerun on later recompositions while that branch
    // stays.
    if (uiState.value.showErrorToast != null) {
        LaunchedEffect(Unit) {
            viewModel.showErrorToast(context, uiState.value.showErrorToast)
        }
    } else if (uiState.value.showInvalidLinkToast) {
        LaunchedEffect(Unit) {
            viewModel.showInvalidLinkToast(context)
        }
    }
    // Visibility follows showPasswordResetDialog, and the log-in button reuses closeClicked, the
    // same handler as the back button.
    PopUpDialog(
        showAlert = uiState.value.showPasswordResetDialog,
        title = stringResource(R.string.password_reset),
        positiveButtonTextString = stringResource(R.string.log_in),
        onPositiveButtonClicked = {
            viewModel.closeClicked()
        },
    )
}

@Composable
fun SetNewPasswordContent(
    uiState: SetNewPasswordViewData,
    onPasswordUpdated: (String, String) -> Unit,
    onSendClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // This can be null, which is why PasswordForm uses a safe call to hide the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    // On a phone the form uses the full width (fraction 1f) and sits below a 320 dp header.
    val phoneSettings = SetNewPasswordSettings(
        maxWidth = 1f,
        headerHeight = 320.dp,
        titleTopPadding = 20.dp,
        avatarSize = DpSize(width = 151.dp, height = 155.dp),
        titleStyle = MaterialTheme.typography.headlineMedium,
        bodyStyle = MaterialTheme.typography.labelLarge,
        shadowBottomOffset = (-50).dp,
        characterTopOffset = 70.dp,
        characterStartOffset = (-30).dp,
        speechBubbleWidth = 150.dp,
    )

    // On a tablet the form takes 60 percent of the width, and the header grows to 500 dp. The
    // form's top padding equals headerHeight, so it grows by the same amount.
    val tabletSettings = SetNewPasswordSettings(
        maxWidth = 0.6f,
        headerHeight = 500.dp,
        titleTopPadding = 80.dp,
        avatarSize = DpSize(width = 257.dp, height = 246.dp),
        titleStyle = MaterialTheme.typography.titleLarge,
        bodyStyle = MaterialTheme.typography.bodyMedium,
        shadowBottomOffset = (-70).dp,
        characterTopOffset = 100.dp,
        characterStartOffset = (-50).dp,
        speechBubbleWidth = 200.dp,
    )

    // forDeviceSize returns one of the two objects. Both are built on each recomposition because
    // their text styles are read from MaterialTheme during composition.
    val settings = forDeviceSize(phoneSettings, tabletSettings)

    // Box children stack in declaration order, so the back button and the form or loader draw over
    // the header.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE1FFF6)),
    ) {
        PasswordHeader(
            settings = settings,
        )

        SleepStoriesBackNavigationButton(
            Modifier
                .padding(start = 20.dp, top = 42.dp)
                .align(Alignment.TopStart),
            onBackClicked,
        )

        // While loading, the form leaves composition instead of being hidden, so field focus is
        // lost. Field values survive because they come from uiState.
        if (uiState.isLoading) {
            LoadingSection(
                modifier = Modifier.align(Alignment.Center),
            )
        } else {
            PasswordForm(
                modifier = Modifier.align(Alignment.TopCenter),
                keyboardController = keyboardController,
                settings = settings,
                data = uiState,
                onPasswordUpdated = onPasswordUpdated,
                onSendClicked = onSendClicked,
            )
        }
    }
}

/**
 * The column clears the header by padding its top by headerHeight, and the title then adds
 * titleTopPadding. On a phone that puts 340 dp above the title.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordForm(
    modifier: Modifier,
    keyboardController: SoftwareKeyboardController?,
    settings: SetNewPasswordSettings,
    data: SetNewPasswordViewData,
    onPasswordUpdated: (String, String) -> Unit,
    onSendClicked: () -> Unit,
) {
    // Tapping outside the fields hides the keyboard
    val textInputModifier = modifier
        .fillMaxWidth(settings.maxWidth)
        .padding(top = settings.headerHeight, bottom = 4.dp)
        .padding(horizontal = 20.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) { keyboardController?.hide() }

    Column(
        modifier = textInputModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is read inside the column so both fields and their IME actions share one focus
        // manager.
        val focusManager = LocalFocusManager.current

        Text(
            text = stringResource(R.string.new_password),
            modifier = Modifier.padding(top = settings.titleTopPadding),
            textAlign = TextAlign.Center,
            style = settings.titleStyle,
        )

        Spacer(modifier = Modifier.height(30.dp))

        // onValueChange pairs the new password with the current confirmation, so the view model
        // always receives both values together.
        SleepStoriesTextField(
            modifier = Modifier
                .scrollIntoViewOnFocus(rememberFieldScrollRequester()) {}
                .onPreviewKeyEvent {
                    // moveFocus returns whether focus actually moved, and that result becomes the
                    // consumed flag. A tab is consumed only when focus reaches the next field.
                    if (it.key == Key.Tab) focusManager.moveFocus(FocusDirection.Down) else false
                },
            value = data.password,
            placeholder = stringResource(R.string.create_new_password),
            errorText = stringResource(R.string.password_warning),
            isPassword = true,
            autofillType = AutofillType.Password,
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
            isValid = ::isValidPassword,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            maxLength = 120,
            onValueChange = { onPasswordUpdated(it, data.confirmPassword) },
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Confirmation is valid only on exact equality with the current password. For example,
        // "abc1" against "abc12" shows the warning. Edits send the unchanged password together
        // with the new confirmation.
        SleepStoriesTextField(
            modifier = Modifier
                .scrollIntoViewOnFocus(rememberFieldScrollRequester()) {}
                .onPreviewKeyEvent {
                    // Tab key down on the last field clears focus and consumes the event, so it
                    // never moves focus elsewhere.
                    if (it.key == Key.Tab && it.type == KeyEventType.KeyDown) {
                        focusManager.clearFocus()
                        true
                    } else {
                        false
                    }
                },
            value = data.confirmPassword,
            placeholder = stringResource(R.string.confirm_new_password),
            errorText = stringResource(R.string.password_warning),
            isPassword = true,
            autofillType = AutofillType.Password,
            onImeAction = { focusManager.clearFocus() },
            isValid = { it == data.password },
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            maxLength = 120,
            onValueChange = { onPasswordUpdated(data.password, it) },
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The click handler re-checks shouldEnableButton, so onSendClicked runs only when the
        // state flag is true, matching the enabled argument.
        SleepStoriesButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            type = ButtonType.PRIMARY,
            enabled = data.shouldEnableButton,
            text = stringResource(R.string.create),
            onClick = {
                if (data.shouldEnableButton) {
                    onSendClicked()
                }
            },
            testTag = "buttonSend",
        )
    }
}

/**
 * The header has a fixed height of headerHeight. The picture fills it with Crop scaling, a
 * gradient fades its lower 140 dp into the screen background, and the character group is anchored
 * to the bottom centre.
 */
@Composable
fun PasswordHeader(
    settings: SetNewPasswordSettings,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(settings.headerHeight),
    ) {
        // Coil loads the picture asynchronously. allowRgb565 lets it decode to a 16-bit format
        // when the image has no alpha, which lowers memory use.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(2131231608)
                .allowRgb565(true)
                .build(),
            contentDescription = "sleepy paws",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Fades the bottom of the header image into the background colour
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .background(Brush.verticalGradient(listOf(Color(0xFFE1FFF6), Color(0x00E1FFF6))))
                .align(Alignment.BottomCenter),
        )

        // On a bottom-aligned row, characterTopOffset acts as top padding. It adds to the row's
        // measured height rather than pushing the content down.
        Row(
            modifier = Modifier
                .padding(top = settings.characterTopOffset)
                .align(Alignment.BottomCenter),
        ) {
            // Offset is applied after padding and width, so it shifts the bubble 20 dp right
            // without changing its layout size. zIndex 1 draws it above the sibling Column, whose
            // zIndex is the default.
            SpeechBubble(
                modifier = Modifier
                    .width(settings.speechBubbleWidth)
                    .padding(top = 50.dp, end = 20.dp)
                    .zIndex(1f)
                    .offset(x = 20.dp),
                direction = BubbleDirection.Right,
                text = stringResource(R.string.add_a_new_password),
            )

            // The column is as wide as the avatar: 151 dp on a phone and 257 dp on a tablet.
            Column(
                modifier = Modifier.width(settings.avatarSize.width),
                verticalArrangement = Arrangement.Center,
            ) {
                // characterStartOffset moves the figure left (30 dp on a phone, 50 dp on a tablet)
                // without affecting layout. zIndex 2 keeps it above the shadow in the same column.
                Image(
                    painter = painterResource(2131230889),
                    contentDescription = "moshling",
                    modifier = Modifier
                        .offset(x = settings.characterStartOffset)
                        .size(settings.avatarSize)
                        .zIndex(2f),
                    contentScale = ContentScale.FillWidth,
                )
                // The shadow is sized as a square at the avatar width. It is moved up by
                // shadowBottomOffset (50 or 70 dp) so it sits under the figure's lower part.
                Image(
                    painter = painterResource(R.drawable.avatar_shadow),
                    contentDescription = "moshling",
                    modifier = Modifier
                        .offset(y = settings.shadowBottomOffset)
                        .size(settings.avatarSize.width)
                        .zIndex(1f),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
