/*
 * Lists four onboarding steps; Serializable so a step can be put in Intent extras.
 */
package com.jalromex.sleepstories.ui.onboarding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class OnboardingStep: Serializable {
    PROFILE,
    GOALS,
    LIKES,
    SUBSCRIPTION,
}
