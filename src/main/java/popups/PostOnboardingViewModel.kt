package popups

/** The post-onboarding popups' view model (app.dialogs.PostOnboardingPopupsViewModel). */
typealias PostOnboardingViewModel = app.dialogs.PostOnboardingPopupsViewModel
