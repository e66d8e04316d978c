package app.onboarding

internal class OnboardingFinishHandler(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        // Finish is requested before the finish event is tracked.
        receiver.navigator.finish()
        receiver.analytics.onFinish()
    }
}
