/*
 * Copies every schedule the play-schedule manager emits into the view model's schedule state for
 * as long as the collection runs.
 */
package accountsettings

internal class LoadScheduleCoroutine(private val viewModel: PlayScheduleViewModel) {
    suspend operator fun invoke(scope: Any?) {
        viewModel.playScheduleManager.playSchedule.collect(ScheduleCollector(viewModel))
    }
}
