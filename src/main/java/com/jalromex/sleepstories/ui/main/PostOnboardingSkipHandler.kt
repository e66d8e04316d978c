/*
 * Skipping triggers the view model's fetchPopups, which refetches the post-onboarding popups.
 */
package com.jalromex.sleepstories.ui.main

import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingSkipHandler(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPopups()
    }
}
