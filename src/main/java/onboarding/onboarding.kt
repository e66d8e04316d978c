// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package onboarding

typealias OnboardingViewModel = app.location.SelectLikesViewModel
