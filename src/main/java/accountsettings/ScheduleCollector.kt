/*
 * Flow collector that overwrites the view model's schedule state with each emitted schedule,
 * replacing any unsent local time edits.
 */
package accountsettings

import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleCollector(private val viewModel: PlayScheduleViewModel) : FlowCollector<PlaySleepTimerUpdate> {
    override suspend fun emit(value: PlaySleepTimerUpdate) {
        viewModel.scheduleState.value = value
    }
}
