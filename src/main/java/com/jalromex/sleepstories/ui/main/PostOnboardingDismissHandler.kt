/*
 * Dismissing calls fetchPopups, so the post-onboarding popups are fetched again from the view
 * model.
 */
package com.jalromex.sleepstories.ui.main

import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingDismissHandler(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPopups()
    }
}
