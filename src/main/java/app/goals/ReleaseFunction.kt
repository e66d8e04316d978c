package app.goals

internal class ReleaseFunction(private val viewModel: GoalsViewModel) :
        Function0<Unit?> {

    override fun invoke(): Unit? {
        // Goes back in the onboarding flow (or to the intro) before closing the profiles flow.
        viewModel.tracker.navigateBackOrRedirect()
        viewModel.settingsSyncer.closeOrFinish()
        return Unit
    }
}
