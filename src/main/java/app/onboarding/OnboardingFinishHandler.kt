package app.onboarding

internal class OnboardingFinishHandler(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Goes back in the onboarding flow (or to the intro) before closing the profiles flow.
        receiver.navigator.navigateBackOrRedirect()
        receiver.analytics.closeOrFinish()
    }
}
