/*
 * Invoking it refreshes the post-onboarding popups by calling the view model's fetchPopups.
 */
package com.jalromex.sleepstories.ui.main

import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingRefresher(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPopups()
    }
}
