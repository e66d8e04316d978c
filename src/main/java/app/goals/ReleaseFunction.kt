package app.goals

internal class ReleaseFunction(private val viewModel: GoalsViewModel) :
        Function0<Unit?> {

    override fun invoke(): Unit? {
        // Stops tracking before releasing the settings syncer.
        viewModel.tracker.stop()
        viewModel.settingsSyncer.release()
        return Unit
    }
}
