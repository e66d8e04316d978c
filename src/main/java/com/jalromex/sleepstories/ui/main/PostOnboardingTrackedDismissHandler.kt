/*
 * Tracks a modal dismissal with the post-onboarding modal origin's value first, and then refetches
 * the popups through fetchPopups.
 */
package com.jalromex.sleepstories.ui.main

import com.jalromex.sleepstories.analytics.Origin
import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingTrackedDismissHandler(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            analytics.tracker().modalDismissedNavigation(Origin.PostOnboardingModal.value)
            fetchPopups()
        }
    }
}
