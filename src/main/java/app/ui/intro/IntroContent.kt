/*
 * Draws the intro screen as two columns that each fill the available size. The first stacks the
 * logo and title down from the top. The second stacks the sign-up and login buttons up from the
 * bottom. IntroViewData drives the buttons: showSignUpSpinner shows loading on sign-up, and
 * hideLoginButton both changes the sign-up label and removes the login button. isTabletLayout
 * chooses spacer heights and the title style, and each check is made separately.
 */
package app.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.intro.IntroViewData
import app.ui.components.ButtonStyle
import app.ui.components.FilledButton
import app.ui.theme.AppColors
import app.ui.utils.isTabletLayout

@Composable
fun IntroContent(
    state: IntroViewData,
    onSignUp: () -> Unit,
    onLogin: () -> Unit
) {
    // Logo and title, anchored to the top
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is 135dp on tablet layouts and 67dp otherwise.
        if (isTabletLayout()) {
            Spacer(modifier = Modifier.height(135.dp))
        } else {
            Spacer(modifier = Modifier.height(67.dp))
        }
        // The logo has a fixed width of 257dp on every layout.
        Image(
            painter = painterResource(R.drawable.ic_moshi_logo_onboardingv4),
            contentDescription = "moshi logo",
            modifier = Modifier.width(257.dp)
        )
        Spacer(modifier = Modifier.height(25.dp))
        // The title style depends on the tablet check: titleSmall on tablets, headlineMedium
        // otherwise.
        val titleStyle = if (isTabletLayout()) {
            MaterialTheme.typography.titleSmall
        } else {
            MaterialTheme.typography.headlineMedium
        }
        Text(
            text = stringResource(R.string.intro_title),
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            color = AppColors.IntroTitle,
            textAlign = TextAlign.Center,
            style = titleStyle
        )
    }
    // Sign-up and login buttons, anchored to the bottom
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While showSignUpSpinner is true, the sign-up button shows its loading state.
        FilledButton(
            style = ButtonStyle.PRIMARY,
            loading = state.showSignUpSpinner,
            text = stringResource(
                id = if (state.hideLoginButton) {
                    // When login is hidden, this single button is the only entry point, so it uses
                    // the jump-into label.
                    R.string.jump_into_moshi
                } else {
                    R.string.new_to_moshi
                }
            ),
            onClick = { onSignUp() },
            testTag = "buttonSignup"
        )
        // The login button and its 12dp gap above it appear only when hideLoginButton is false.
        if (!state.hideLoginButton) {
            Spacer(modifier = Modifier.height(12.dp))
            FilledButton(
                style = ButtonStyle.PRIMARY_WHITE,
                text = stringResource(R.string.already_with_moshi),
                onClick = { onLogin() },
                testTag = "buttonLogin"
            )
        }
        // The bottom gap below the buttons is 135dp on tablet layouts and 58dp otherwise.
        if (isTabletLayout()) {
            Spacer(modifier = Modifier.height(135.dp))
        } else {
            Spacer(modifier = Modifier.height(58.dp))
        }
    }
}
