/*
 * Builds the sign-up screen in Compose. SignUpRoute collects the view model's state with lifecycle
 * awareness and passes it to SignUpContent along with the view model's handlers. It also starts at
 * most one toast effect, chosen from the toast flags. SignUpContent holds no form state of its
 * own: it draws a loader, a retry button or the form from the state it is given, and reports every
 * edit and tap through its callbacks, so the view model owns the email, password and opt-in
 * values. OptInRow and LegalLink are private pieces of the form; LegalLink opens a page in
 * WebViewActivity.
 */
package app.signup.content

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.ButtonStyle
import app.util.isValidEmail
import app.util.isValidPassword
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel
import com.jalromex.sleepstories.ui.account.signup.SignUpViewState
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import components.AppButton
import components.BackButton
import components.InputField
import components.LoadingIndicator
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

/**
 * The SIGNUP route of the auth flow. On creation SignUpSuccessAction hands the route's flags to the
 * view model and loads the screen data (title, button label, whether it may be skipped); back runs
 * FinishActivityAction; the one-shot toasts are the compiled effects (AccountCreatedToastEffect,
 * SignUpErrorToastEffect, LoginFailedToastEffect), each clearing its flag once shown.
 */
@Composable
fun SignUpRoute(
    isOnboarding: Boolean,
    analyticsParams: AccountAnalyticsParams?,
    comingFromIntro: Boolean,
    viewModel: SignUpViewModel = koinViewModel(),
) {
    // Read here during composition because CompositionLocals cannot be read from inside the
    // suspend blocks the toast effects run, and those effects need a Context.
    val context = LocalContext.current
    // Runs when the lifecycle owner reports ON_CREATE rather than on each recomposition, so the
    // route's flags reach the view model at creation and not again on every redraw.
    LifecycleEventEffect(
        Lifecycle.Event.ON_CREATE,
        onEvent = SignUpSuccessAction(viewModel, isOnboarding, analyticsParams, comingFromIntro) as () -> Unit,
    )
    // The State holder is kept alongside the delegated value because SignUpErrorToastEffect is
    // handed the holder itself rather than the snapshot read into uiState.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // Each callback is a method reference into the view model, so the form values shown on screen
    // are the ones the view model writes back into uiState.
    SignUpContent(
        uiState = uiState,
        onEmailChanged = viewModel::updateEmail,
        onPasswordChanged = viewModel::updatePassword,
        onPartnersChecked = viewModel::setPartnersChecked,
        onOffersChecked = viewModel::setOffersChecked,
        onSignUpClicked = viewModel::signUpClicked,
        onSkipClicked = viewModel::skipClicked,
        onLoginClicked = viewModel::loginClicked,
        onRetryClicked = viewModel::retryClicked,
        onBackClicked = FinishActivityAction(viewModel) as () -> Unit,
    )

    // The branches are checked in this order, so at most one toast effect is in composition: if
    // account-created and error flags were both set, only the account-created toast starts. Keying
    // on Unit means the effect starts when its branch enters composition and is not restarted
    // while the branch stays. Once the flag clears, the branch leaves composition and its effect
    // is cancelled.
    if (uiState.showAccountCreatedToast) {
        LaunchedEffect(Unit, block = AccountCreatedToastEffect(context, viewModel, null) as suspend CoroutineScope.() -> Unit)
    } else if (uiState.showSignUpErrorToast != null) {
        // showSignUpErrorToast is nullable, and any non-null value selects this branch.
        LaunchedEffect(Unit, block = SignUpErrorToastEffect(context, viewModel, uiStateHolder, null) as suspend CoroutineScope.() -> Unit)
    } else if (uiState.showLoginAfterSignUpToast) {
        LaunchedEffect(Unit, block = LoginFailedToastEffect(context, viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Read by SignUpErrorToastEffect; nothing the screen shows depends on it. */
const val STATE_FLAGS = 0

@Composable
fun SignUpContent(
    uiState: SignUpViewState,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onPartnersChecked: (Boolean) -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onSignUpClicked: () -> Unit,
    onSkipClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Taken here so the email field's Next action can move focus down to the password field and
    // the password field's Done action can drop focus from the form.
    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE1FFF6)),
    ) {
        // Drawn before the state branches so the back button is present while loading, on retry
        // and over the form.
        BackButton(
            Modifier
                .padding(start = 20.dp, top = 42.dp)
                .align(Alignment.TopStart),
            onBackClicked,
        )
        // Loading is checked first: if isLoading and showRetry were both true, only the spinner
        // would show.
        if (uiState.isLoading) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        } else if (uiState.showRetry) {
            // The screen data could not be loaded: nothing to sign up with until it is.
            AppButton(
                modifier = Modifier.align(Alignment.Center),
                style = ButtonStyle.PRIMARY,
                text = stringResource(R.string.try_again),
                onClick = onRetryClicked,
                tag = "buttonRetry",
            )
        } else {
            // verticalScroll comes before the padding modifiers, so the padding is inside the
            // scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 100.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Falls back to the default headline when screenData or its title is null, for
                // example before the screen data has loaded.
                Text(
                    text = uiState.screenData?.title ?: stringResource(R.string.sign_up_top_text_default),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Spacer(Modifier.height(30.dp))
                InputField(
                    onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
                    input = uiState.email,
                    hint = stringResource(R.string.hint_enter_email_v4),
                    errorMessage = stringResource(R.string.error_email),
                    validator = { it.isValidEmail() },
                    keyboardType = KeyboardType.Email,
                    autofillType = AutofillType.EmailAddress,
                    imeAction = ImeAction.Next,
                    maxLength = 120,
                    onInputChange = onEmailChanged,
                )
                Spacer(Modifier.height(14.dp))
                // AutofillType.NewPassword rather than Password marks this as a password being
                // created, which lets autofill services offer to generate or save one.
                InputField(
                    onImeAction = { focusManager.clearFocus() },
                    input = uiState.password,
                    hint = stringResource(R.string.hint_enter_password_v4),
                    errorMessage = stringResource(R.string.password_warning),
                    isPassword = true,
                    validator = { it.isValidPassword() },
                    keyboardType = KeyboardType.Password,
                    autofillType = AutofillType.NewPassword,
                    imeAction = ImeAction.Done,
                    maxLength = 120,
                    onInputChange = onPasswordChanged,
                )
                Spacer(Modifier.height(14.dp))
                // Each checkbox shows the state's flag and reports the new value, so a box only
                // changes once the view model stores that value.
                OptInRow(stringResource(R.string.sign_up_partners_opt_in), uiState.partnersChecked, onPartnersChecked)
                OptInRow(stringResource(R.string.sign_up_offers_opt_in), uiState.offersChecked, onOffersChecked)
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.sign_up_legal_text),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The legal text's terms and privacy policy open in the in-app web view, as the
                // other sign-up forms open them.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each link starts WebViewActivity with its page address; see LegalLink.
                    LegalLink(stringResource(R.string.sign_up_terms_link), "https://www.app-legal.example/terms-conditions/?lp")
                    LegalLink(stringResource(R.string.sign_up_privacy_link), "https://www.app-legal.example/privacy-policy/?lp")
                }
                Spacer(Modifier.height(24.dp))
                // enableSignUpButton is checked again inside onClick as well as passed as enabled.
                // A tap is therefore dropped whenever the state the lambda captured has the button
                // disabled, whatever AppButton does with enabled.
                AppButton(
                    style = ButtonStyle.PRIMARY,
                    enabled = uiState.enableSignUpButton,
                    text = uiState.screenData?.buttonLabel ?: stringResource(R.string.create),
                    onClick = { if (uiState.enableSignUpButton) onSignUpClicked() },
                    tag = "buttonSignup",
                )
                // The spacer sits inside the condition with the button, so no gap is left when
                // Skip is hidden.
                if (uiState.showSkipButton) {
                    Spacer(Modifier.height(12.dp))
                    AppButton(
                        style = ButtonStyle.SECONDARY,
                        text = stringResource(R.string.sign_up_skip),
                        onClick = onSkipClicked,
                        tag = "buttonSkip",
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The two strings are joined with a single space, and the whole line is one click
                // target that reports the login tap.
                Text(
                    text = stringResource(R.string.already_with_moshi) + " " + stringResource(R.string.log_in),
                    modifier = Modifier.clickable { onLoginClicked() },
                    color = Color.DarkGray,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * A checkbox with its label beside it. Only the Checkbox takes taps, since neither the Row nor the
 * Text has a click modifier.
 */
@Composable
private fun OptInRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * LocalContext is read in the composable body because the click lambda cannot read
 * CompositionLocals. The address travels to WebViewActivity under the url_extra key.
 */
@Composable
private fun LegalLink(label: String, url: String) {
    val context = LocalContext.current
    Text(
        text = label,
        modifier = Modifier.clickable {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url_extra", url))
        },
        color = Color.DarkGray,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.bodySmall,
    )
}
