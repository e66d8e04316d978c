/*
 * Its only action is clearing the view model's current error through clearError.
 */
package app.onboarding

internal class OnboardingBackReference(private val receiver: AvatarAndNameViewModel) : () -> Unit {
    override fun invoke() {
        receiver.clearError()
    }
}
