package popups

/** The action of a post-onboarding popup's card (app.dialogs.EndOfDemoAction). */
typealias PostOnboardingAction = app.dialogs.EndOfDemoAction
