/*
 * Builds the forgot-password screen: a route composable binds a Koin-provided
 * ForgotPasswordViewModel to a stateless layout, which stacks a mascot header, a back button, and
 * either a loading indicator or an email form. Data flows one way: uiState comes down from the
 * view model's state flow, while email edits, send, back, dialog OK and toast acknowledgements go
 * back up as view model calls. One ContentSettings value, picked per layout by
 * valueForOrientation, carries the sizes and text styles that the header and the form share.
 * One-shot UI such as the error toast is cleared by telling the view model it was shown.
 */
package app.forgotpassword2

import android.widget.Toast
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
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
import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordViewData
import components.AppButton
import components.BackButton
import components.BubbleTail
import app.ui.components.ButtonStyle
import components.InputField
import components.LoadingIndicator
import components.MessageDialog
import components.SpeechBubble
import org.koin.androidx.compose.koinViewModel
import utils.bringIntoViewOnFocus
import utils.rememberBringIntoViewRequester
import utils.valueForOrientation
import viewmodel.ForgotPasswordViewModel
import app.util.isValidEmail

/**
 * Stateless email form: it renders uiState and reports edits and the send tap through callbacks,
 * so all validation state and sending live in the caller's view model.
 */
@Composable
fun ForgotPasswordContent(
    modifier: Modifier,
    contentSettings: ContentSettings,
    keyboardController: SoftwareKeyboardController?,
    uiState: ForgotPasswordViewData,
    onEmailChanged: (String) -> Unit,
    onSendClicked: () -> Unit
) {
    // The top padding equals the header height, so the form starts where MascotHeader ends; with
    // the 320dp settings the title begins at 320 + 20 = 340dp from the top. The clickable has no
    // indication and a remembered interaction source, so a tap anywhere on the form hides the soft
    // keyboard without a ripple.
    Column(
        modifier = modifier
            .fillMaxWidth(contentSettings.contentWidthFraction)
            .padding(top = contentSettings.headerHeight, bottom = 4.dp)
            .padding(horizontal = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { keyboardController?.hide() }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once here and used both by the Enter handler and by the field's done callback, so
        // both ways of finishing input drop focus the same way.
        val focusManager = LocalFocusManager.current
        Text(
            modifier = Modifier.padding(
                top = contentSettings.titleTopPadding
            ),
            text = stringResource(id = R.string.forgot_password_title),
            textAlign = TextAlign.Center,
            style = contentSettings.titleStyle
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )

        Text(
            text = stringResource(id = R.string.forgot_password_magic),
            textAlign = TextAlign.Center,
            style = contentSettings.descriptionStyle
        )
        Spacer(
            modifier = Modifier.height(30.dp)
        )
        // The field shows the email held in uiState, so each keystroke must round-trip through
        // onEmailChanged and the view model before it appears.
        val email = uiState.email

        // The key handler is a preview handler, so it runs before the field itself sees the key.
        InputField(
            Modifier
                .bringIntoViewOnFocus(rememberBringIntoViewRequester(), { })
                .onPreviewKeyEvent { event ->
                    // Enter on the hardware keyboard leaves the field
                    if (event.key == Key.Enter) {
                        focusManager.clearFocus()
                        // Returning true consumes Enter, so the field never receives it.
                        true
                    } else {
                        // Every other key passes through to the field unchanged.
                        false
                    }
                },
            { focusManager.clearFocus() },
            email,
            stringResource(id = R.string.hint_enter_email_v4),
            stringResource(id = R.string.error_email),
            false,
            false,
            ::isValidEmail,
            KeyboardType.Email,
            KeyboardCapitalization.None,
            AutofillType.EmailAddress,
            ImeAction.Done,
            120,
            { newText -> onEmailChanged(newText) },
            null,
            true
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // Enablement comes from uiState.shouldEnableSendButton, and the click handler checks the
        // same flag again, so onSendClicked is only called while that flag is true.
        AppButton(
            Modifier.align(Alignment.CenterHorizontally),
            ButtonStyle.PRIMARY,
            uiState.shouldEnableSendButton,
            stringResource(id = R.string.send),
            null,
            false,
            { if (uiState.shouldEnableSendButton) onSendClicked() },
            "buttonSend",
            false,
            null
        )
    }
}

/**
 * Wraps the form in the full-screen scaffold and decides between the form and a loading indicator;
 * it holds no state of its own.
 */
@Composable
fun ForgotPasswordLayout(
    uiState: ForgotPasswordViewData,
    onEmailChanged: (String) -> Unit,
    onSendClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Two full settings sets; valueForOrientation returns one of them. The second has a taller
    // 500dp header, a 0.6 content width fraction and a larger mascot, and every value in it feeds
    // both MascotHeader and ForgotPasswordContent.
    val contentSettings = valueForOrientation(
        ContentSettings(
            headerHeight = 320.dp,
            contentWidthFraction = 1f,
            titleTopPadding = 20.dp,
            titleStyle = MaterialTheme.typography.headlineMedium,
            descriptionStyle = MaterialTheme.typography.labelLarge,
            mascotSize = DpSize(148.dp, 158.dp),
            shadowOffset = (-50).dp,
            bubbleRowTopPadding = 70.dp,
            bubbleWidth = 150.dp
        ),
        ContentSettings(
            headerHeight = 500.dp,
            contentWidthFraction = 0.6f,
            titleTopPadding = 80.dp,
            titleStyle = MaterialTheme.typography.titleLarge,
            descriptionStyle = MaterialTheme.typography.bodyMedium,
            mascotSize = DpSize(221.dp, 236.dp),
            shadowOffset = (-70).dp,
            bubbleRowTopPadding = 100.dp,
            bubbleWidth = 200.dp
        )
    )
    // The background colour is the same one the header gradient uses, so the header blends into
    // the page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE1FFF6))
    ) {
        // Drawn first in the Box, so the back button and the form are layered on top of it.
        MascotHeader(contentSettings)
        BackButton(
            Modifier
                .padding(
                    start = 20.dp,
                    top = 42.dp
                )
                .align(Alignment.TopStart),
            onBackClicked
        )
        // While loading, the form is removed and only the centred indicator shows; the header and
        // back button stay visible and usable.
        if (uiState.isLoading) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        } else {
            ForgotPasswordContent(
                modifier = Modifier.align(Alignment.TopCenter),
                contentSettings = contentSettings,
                keyboardController = keyboardController,
                uiState = uiState,
                onEmailChanged = onEmailChanged,
                onSendClicked = onSendClicked
            )
        }
    }
}

/**
 * Entry point that connects the view model to the layout. emailAddress may be null and is passed
 * unchanged to the view model's init.
 */
@Composable
fun ForgotPasswordRoute(
    emailAddress: String?,
    viewModel: ForgotPasswordViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Hands the incoming email to the view model when the lifecycle reports ON_CREATE.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.init(emailAddress)
    }
    // Runs on every ON_RESUME, not just the first one.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    ForgotPasswordLayout(
        uiState = uiState.value,
        onEmailChanged = viewModel::updateEmail,
        onSendClicked = viewModel::sendClicked,
        onBackClicked = viewModel::closeClicked
    )
    // The effect exists only while an error is pending; once errorToastShown clears it, the branch
    // leaves composition, so the next error creates a new effect and shows a new toast.
    if (uiState.value.showErrorToast != null) {
        // Keyed on Unit, so the toast fires once per appearance of this branch and is not repeated
        // on recomposition.
        LaunchedEffect(Unit) {
            uiState.value.showErrorToast?.let { error ->
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
            // Acknowledging after showing clears showErrorToast in state and ends this branch.
            viewModel.errorToastShown()
        }
    }
    // Driven by showEmailSentDialog; the message text is formatted with the current email from
    // state, and OK goes to dialogOkClicked.
    MessageDialog(
        uiState.value.showEmailSentDialog,
        stringResource(id = R.string.reset_email_sent, uiState.value.email),
        stringResource(id = R.string.dialog_ok),
        viewModel::dialogOkClicked
    )
}

/**
 * Header area of settings.headerHeight holding a cropped background image, a fade overlay, and a
 * row with the speech bubble beside the mascot.
 */
@Composable
fun MascotHeader(settings: ContentSettings) {
    val mascotSize = settings.mascotSize
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(settings.headerHeight)
    ) {
        // Fills the whole header and is cropped, so it covers the box at any header height.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(2131231097)
                .allowHardware(true)
                .build(),
            contentDescription = "sleepy paws",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Fades the bottom of the header into the screen background
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(140.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFFE1FFF6), Color(0x00E1FFF6))
                    )
                )
                .align(Alignment.BottomCenter)
        )
        // Bottom-aligned, so the bubble and mascot sit against the lower edge of the header
        // whatever its height.
        Row(
            modifier = Modifier
                .padding(top = settings.bubbleRowTopPadding)
                .align(Alignment.BottomCenter)
        ) {
            // Shifted 20dp right with a 20dp end padding so it overlaps toward the mascot column;
            // zIndex 1 draws it above that column, its sibling in the row.
            SpeechBubble(
                Modifier
                    .width(settings.bubbleWidth)
                    .padding(top = 50.dp, end = 20.dp)
                    .zIndex(1f)
                    .offset(x = 20.dp),
                BubbleTail.Right,
                stringResource(id = R.string.dont_worry)
            )
            // As wide as the mascot, so the shadow below lines up under the mascot image.
            Column(
                modifier = Modifier.width(mascotSize.width),
                verticalArrangement = Arrangement.Center
            ) {
                // zIndex 2 within the column keeps the mascot drawn over its shadow.
                Image(
                    painter = painterResource(id = 2131230890),
                    contentDescription = "moshling",
                    modifier = Modifier
                        .size(mascotSize)
                        .zIndex(2f),
                    contentScale = ContentScale.FillWidth
                )
                // The negative y offset (-50dp or -70dp) pulls the shadow up under the mascot's
                // feet; it is square at the mascot's width.
                Image(
                    painter = painterResource(id = R.drawable.avatar_shadow),
                    contentDescription = "moshling",
                    modifier = Modifier
                        .offset(y = settings.shadowOffset)
                        .size(mascotSize.width)
                        .zIndex(1f),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
