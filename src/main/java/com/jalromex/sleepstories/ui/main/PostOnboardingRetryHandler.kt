/*
 * A retry simply calls fetchPopups again on the post-onboarding view model.
 */
package com.jalromex.sleepstories.ui.main

import popups.PostOnboardingViewModel
import kotlin.Unit

class PostOnboardingRetryHandler(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchPopups()
    }
}
