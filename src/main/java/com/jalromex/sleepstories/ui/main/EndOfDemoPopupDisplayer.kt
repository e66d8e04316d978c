/*
 * When invoked, shows the end-of-demo popup from the view model's postOnboardingPopups, and does
 * nothing while those are null.
 */
package com.jalromex.sleepstories.ui.main

import popups.PostOnboardingViewModel
import kotlin.Unit

class EndOfDemoPopupDisplayer(
    private val viewModel: PostOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            postOnboardingPopups?.let {
                showPostOnboardingPopup(it.endOfDemoPopUpScreen)
            }
        }
    }
}
