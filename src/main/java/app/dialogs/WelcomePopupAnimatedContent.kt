/*
 * Lays out the animated welcome popup as one full-screen column: a fading headline bubble, a gap,
 * then showSpeechBubble with the popup's title, image, key points and action. Sizes, paddings and
 * the tablet or phone placement all come from the WelcomeSetting passed in.
 */
package app.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.jalromex.sleepstories.R
import app.ui.components.SpeechBubble
import app.ui.components.Direction
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

@Composable
fun AnimatedVisibilityScope.WelcomePopupAnimatedContent(
    settings: WelcomeSetting,
    alphaState: State<Float>,
    title: String,
    imgUrl: String,
    keyPoints: List<String>,
    ctaLabel: String,
    onCtaClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // tablets push the popup down, phones only keep clear of the status bar
        if (settings.isTablet) {
            // A weight of 1f takes all the height left over, so on tablets both bubbles sit at the
            // bottom of the screen.
            Spacer(Modifier.weight(1f))
        } else {
            Spacer(Modifier.statusBarsPadding())
        }

        // Alpha is read from alphaState during composition, so the headline fades as the caller
        // animates that state.
        SpeechBubble(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = settings.speechBubbleHorizontalPadding)
                .alpha(alphaState.value),
            direction = Direction.Down,
            text = stringResource(R.string.demo_popup_title),
            addBubbleGradient = true
        )

        // The gap is the avatar height minus 40dp; for example, a 120dp-tall avatar leaves 80dp
        // between the bubbles.
        Spacer(Modifier.height(settings.avatarSize.height - 40.dp))

        showSpeechBubble(
            settings = settings,
            title = title,
            imgUrl = imgUrl,
            keyPoints = keyPoints,
            ctaLabel = ctaLabel,
            onCtaClick = onCtaClick,
        )
    }
}
