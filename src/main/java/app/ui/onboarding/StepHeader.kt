package app.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The onboarding step header (OnboardingHeader): back bar, title and, where [isEditing] is true,
 * the step count; the callers pass the negation of their editing flag.
 */
@Composable
fun StepHeader(
    step: Int,
    onClickBack: () -> Unit,
    title: String,
    modifier: Modifier,
    isEditing: Boolean,
) {
    OnboardingHeader(modifier, title, step, isEditing, onClickBack)
}
