/*
 * Ends the interactive as skipped. It stops the view model's timer and logs an exit of type
 * SKIPPED with its elapsedSeconds when currentInteractive is non-null. It then emits true on
 * finishEvent and uploads a session summary marked not completed, with the cutout counts and
 * completion percent.
 */
package puzzle

import analytics.uploadSummary
import com.jalromex.sleepstories.data.analytics.InteractiveExitType

class PuzzleExitAction(private val viewModel: PuzzleViewModel) : () -> Unit {
    override fun invoke() {
        val tracker = viewModel.timerController
        tracker.stop()
        viewModel.currentInteractive?.also { interactive ->
            viewModel.analyticsProvider.tracker().logActivityExited(
                viewModel.analyticsParams,
                interactive,
                viewModel.originSource,
                InteractiveExitType.SKIPPED,
                tracker.elapsedSeconds,
                viewModel.activityInstanceId
            )
        }
        viewModel.finishEvent.emit(true)
        viewModel.sessionTracker.uploadSummary(
            completed = false,
            sessionCutoutCount = viewModel.sessionCutoutCount,
            solvedCutoutCount = viewModel.solvedCutoutCount,
            completionPercent = viewModel.completionPercent
        )
    }
}
