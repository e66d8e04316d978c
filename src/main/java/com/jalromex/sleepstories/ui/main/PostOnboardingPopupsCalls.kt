package com.jalromex.sleepstories.ui.main

import app.analytics.ServiceLocator
import app.dialogs.PostOnboardingPopupsViewModel
import com.jalromex.sleepstories.domain.popups.EndOfDemoPopUpScreen
import com.jalromex.sleepstories.domain.popups.PostOnboardingPopups
import popups.PostOnboardingViewModel

// The popup handlers of this package call the post-onboarding view model by other names than it
// has: fetchPopups is its checkPostOnboardingInfo, postOnboardingPopups its popups (null until they
// load), showPostOnboardingPopup its applyEndOfDemoScreen, analytics its serviceLocator.

internal fun PostOnboardingViewModel.fetchPopups() = checkPostOnboardingInfo()

internal val PostOnboardingViewModel.postOnboardingPopups: PostOnboardingPopups?
    get() = popups

internal fun PostOnboardingViewModel.showPostOnboardingPopup(screen: EndOfDemoPopUpScreen) =
    PostOnboardingPopupsViewModel.applyEndOfDemoScreen(this, screen)

internal val PostOnboardingViewModel.analytics: ServiceLocator
    get() = serviceLocator
