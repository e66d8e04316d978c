/*
 * Invoking it refetches the post-onboarding popups through the view model's fetchPopups.
 */
package com.jalromex.sleepstories.ui.main

import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingCloseHandler(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPopups()
    }
}
