/*
 * Builds the login screen in Compose. LoginScreen gets a LoginViewModel, passes lifecycle events
 * to it and collects its LoginViewState, then hands that state and the view model's callbacks to
 * LoginContent. LoginContent shows a loader while loading; otherwise it shows a back button over a
 * column that splits the height between decorative art and a header holding the credential fields,
 * the login actions and an optional sign-up link. Text edits and clicks go up to the view model as
 * callbacks, and each new state comes back down and redraws the screen. Several gaps, and the
 * header text and style, depend on DisposableUtils.isLoggedIn().
 */
package account.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sessions.Spacer2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import app.ui.components.BackButton
import app.ui.components.BottomActionButton
import app.ui.components.ButtonStyle
import app.ui.components.GlobalLoader
import app.ui.components.ParentalGateInputField
import app.ui.compose.ColorValues
import org.koin.androidx.compose.koinViewModel
import app.login.LoginViewModel
import app.login.LoginViewState
import ui.components.DisposableUtils
import app.util.isValidEmail
import app.util.isValidPassword

/**
 * Background colour that LoginContent paints behind the whole screen.
 */
val accentColor: Color = ColorValues.get(14811126, 100)
val ZERO = 0

@Composable
internal fun showLoginActions(onContinueClicked: () -> Unit, onForgotPasswordClicked: (String) -> Unit, uiState: LoginViewState) {
    // The login button stays disabled until the view state sets enableLoginButton. The
    // forgot-password button below gets no enabled flag here and calls back with whatever email
    // the current state holds, even an empty one.
    BottomActionButton(onclick = onContinueClicked, buttonstyle = ButtonStyle.PRIMARY, enabled = uiState.enableLoginButton, text = stringResource(
        R.string.log_in
    ), testTag = "buttonSignup")

    // The gap between the two buttons is 14 when DisposableUtils.isLoggedIn() is true and 12
    // otherwise. This matches the gap between the two credential fields.
    if (DisposableUtils.isLoggedIn()) {
        Spacer2(Modifier, 14)
    } else {
        Spacer2(Modifier, 12)
    }

    BottomActionButton(buttonstyle = ButtonStyle.SECONDARY, text = stringResource(
        R.string.forgot_password_v4
    ),
        onclick = {onForgotPasswordClicked(uiState.email)} , testTag = "buttonForgotPassword")
}

@Composable
internal fun showHeader(modifier: Modifier, uiState: LoginViewState, onPasswordChanged: (String) -> Unit,
                       onEmailChanged: (String) -> Unit, onSignUpClicked: () -> Unit, onContinueClicked: () -> Unit, onForgotPasswordClicked: (String) -> Unit) {

    Column(modifier = modifier.padding(horizontal = 20.dp)) {
        val focusManager = LocalFocusManager.current

        // The wording here and the typography below both switch on the same isLoggedIn() check:
        // titleLarge with one string, headlineMedium with the other.
        val headerText = if (DisposableUtils.isLoggedIn()) {
            stringResource(R.string.login_and_jump_back_into_moshi)
        } else {
            stringResource(R.string.jump_back_into_moshi)
        }

        Text(
            text = headerText,
            color = ColorValues.headerText,
            textAlign = TextAlign.Center,
            style = if (DisposableUtils.isLoggedIn()) {
                MaterialTheme.typography.titleLarge
            } else {
                MaterialTheme.typography.headlineMedium
            },
        )
        // The gap after the header is 30 or 26 and the bottom gap is 58 or 29, chosen by the same
        // check.
        Spacer2(Modifier, if (DisposableUtils.isLoggedIn()) 30 else 26)
        showCredentialFields(focusManager, uiState, onEmailChanged, onPasswordChanged)
        Spacer(Modifier.height(24.dp))
        showLoginActions(onContinueClicked, onForgotPasswordClicked, uiState)
        // Inside the column, this weight takes all height left over in the section. That pushes
        // the sign-up link and the bottom gap to the lower edge. When the content already fills
        // the section, the spacer gets zero height.
        Spacer(Modifier.weight(1f))

        // The sign-up link appears only when the view state asks for it. A click runs
        // onSignUpClicked directly.
        if (uiState.showSignUpButton) {
            Text(
                text = stringResource(R.string.don_t_have_an_account_yet),
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable { onSignUpClicked() },
                color = Color.DarkGray,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        Spacer2(Modifier, if (DisposableUtils.isLoggedIn()) 58 else 29)
    }
}

@Composable
private fun showDecor(modifier: Modifier) {
    // Children draw in order, so the hills image sits at the back. The 130.dp gradient strip
    // covers its bottom edge, and the character image is painted on top of both.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        Image(
            painter = painterResource(2131231100),
            contentDescription = "hills",
            modifier = modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // Fades the bottom of the background into the content below
        Box(
            modifier = Modifier
                .height(130.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(ColorValues.gradientStart, ColorValues.gradientEnd)))
        )
        // This image also uses the caller's modifier. It fills the box and is lifted 40.dp from
        // the bottom, so it sits above the faded strip.
        Image(
            painter = painterResource(2131231428),
            contentDescription = "moshling",
            modifier = modifier.fillMaxSize().padding(bottom = 40.dp),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
internal fun showCredentialFields(
    focusManager: FocusManager,
    uiState: LoginViewState,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit
) {
    // The email field takes focus when it first appears. The Next IME action moves focus down to
    // the password field.
    ParentalGateInputField(
        // Tab is consumed and moves focus to the next field once released
        modifier = Modifier.onPreviewKeyEvent {
            // Both the press and the release of Tab return true, so the field never receives a tab
            // character. Focus moves only on KeyUp, so one press moves focus once rather than
            // twice. Every other key returns false and reaches the field as usual.
            if (it.key == Key.Tab) {
                if (it.type == KeyEventType.KeyUp) {
                    focusManager.moveFocus(FocusDirection.Down)
                }
                true
            } else {
                false
            }
        },
        onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
        input = uiState.email,
        hint = stringResource(
            R.string.hint_enter_email_v4
        ),
        errorMessage = stringResource(R.string.error_email),
        isPassword = false,
        validator = ::isValidEmail,
        imeAction = ImeAction.Next,
        autofillType = AutofillType.EmailAddress,
        onInputChange = { onEmailChanged(it) },
        autoFocus = true,
    )

    if (DisposableUtils.isLoggedIn()) {
        Spacer2(Modifier, 14)
    } else {
        Spacer2(Modifier, 12)
    }

    // The password field uses the same Tab handling, which moves focus to the next focusable
    // element below. Its Done IME action has an empty handler, so pressing Done by itself does
    // nothing here.
    ParentalGateInputField(
        modifier = Modifier.onPreviewKeyEvent {
            if (it.key == Key.Tab) {
                if (it.type == KeyEventType.KeyUp) {
                    focusManager.moveFocus(FocusDirection.Down)
                }
                true
            } else {
                false
            }
        },
        input = uiState.password,
        hint = stringResource(
            R.string.hint_enter_password_v4
        ),
        errorMessage = stringResource(R.string.password_warning),
        isPassword = true,
        validator = ::isValidPassword,
        imeAction = ImeAction.Done,
        autofillType = AutofillType.Password,
        onImeAction = {},
        onInputChange = onPasswordChanged,
        autoFocus = false,
    )
}

@Composable
fun LoginScreen(
    iconResId: String?,
    subText: Boolean,
    showMaintenanceDialog: Boolean,
    onDismissMaintenance: AccountAnalyticsParams?,
    viewModel: LoginViewModel = koinViewModel()
) {
    // The context is captured here so the message effects below can pass it to the view model.
    val context = LocalContext.current

    // ON_CREATE hands the screen's arguments to the view model. In the lifecycle it comes before
    // the ON_RESUME call below, so onCreate runs before onResume.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate(iconResId, subText, onDismissMaintenance, showMaintenanceDialog)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // The state is collected only while the lifecycle is at least STARTED, so updates pause while
    // the screen is in the background.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()

    // Every user action is forwarded to the view model. The sign-up callback is built by
    // SignUpAction from the same view model.
    LoginContent(
        uiState = viewState,
        onPasswordChanged = viewModel::updatePassword,
        onEmailChanged = viewModel::updateEmail,
        onSignUpClicked = SignUpAction(viewModel),
        onContinueClicked = viewModel::continueClicked,
        onForgotPasswordClicked = viewModel::forgotPasswordClicked,
        onBackClicked = viewModel::onBackClicked,
    )

    // At most one message effect is active at a time, picked in this order: parental error,
    // generic error, account not found, incorrect password. For example, if
    // showAccountNotFoundToast and showIncorrectPasswordToast are both true, only
    // onAccountNotFoundShown runs. Each effect is keyed on Unit, so it runs once when its branch
    // enters composition and runs again only after the branch leaves and returns.
    if (viewState.showParentalError) {
        LaunchedEffect(Unit) {
            viewModel.onParentalErrorShown(context)
        }
    } else if (viewState.showErrorToast != null) {
        LaunchedEffect(Unit) {
            // showErrorToast is read when the effect starts. If a different non-null value arrives
            // while this branch stays active, the effect does not restart.
            viewModel.onErrorShown(context, viewState.showErrorToast)
        }
    } else if (viewState.showAccountNotFoundToast) {
        LaunchedEffect(Unit) {
            viewModel.onAccountNotFoundShown(context)
        }
    } else if (viewState.showIncorrectPasswordToast) {
        LaunchedEffect(Unit) {
            viewModel.onIncorrectPasswordShown(context)
        }
    }
}

@Composable
fun LoginContent(
    uiState: LoginViewState,
    onPasswordChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onSignUpClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onForgotPasswordClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // The controller can be null. In that case a tap outside the fields does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Tapping outside the fields hides the keyboard
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(accentColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { keyboardController?.hide() }
            .systemBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the loader replaces everything, including the back button. Only the
        // background and the tap-to-hide-keyboard area stay.
        if (uiState.isLoading) {
            GlobalLoader(Modifier)
        } else {
            Box(Modifier.fillMaxSize()) {
                // A zIndex of 1 draws the button above the column, even though the button is
                // declared first in the same Box.
                BackButton(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(start = 20.dp, top = 42.dp),
                    onClick = { onBackClicked() },
                )
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The weights split the height 4.5 to 5.5. For example, on a 1000px-tall area
                    // the decor gets 450px and the header gets 550px.
                    showDecor(Modifier.weight(4.5f))
                    showHeader(
                        Modifier.weight(5.5f),
                        uiState,
                        onPasswordChanged,
                        onEmailChanged,
                        onSignUpClicked,
                        onContinueClicked,
                        onForgotPasswordClicked
                    )
                }
            }
        }
    }
}
