package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The goals screen's name for app.ui.onboarding.StepHeader; goals is step 2 of the onboarding graph. */
@Composable
fun StepHeader(title: String, modifier: Modifier, showBack: Boolean, onBack: () -> Unit) {
    app.ui.onboarding.StepHeader(2, onBack, title, modifier, showBack)
}
