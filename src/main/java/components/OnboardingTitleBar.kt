package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The onboarding step header (app.ui.onboarding.OnboardingHeader) under the name the avatar carousel calls. */
@Composable
fun OnboardingTitleBar(modifier: Modifier, title: String, step: Int, showStepCount: Boolean, onBackClicked: () -> Unit) =
    app.ui.onboarding.OnboardingHeader(modifier, title, step, showStepCount, onBackClicked)
