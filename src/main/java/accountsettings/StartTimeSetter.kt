/*
 * Stores a confirmed start time and switches the schedule off, or toasts START_TIME_ERROR outside
 * the evening window.
 */
package accountsettings

import accountsettings.PlayScheduleViewModel.PlayScheduleMessage
import com.jalromex.sleepstories.domain.playtimer.Time
import java.time.LocalTime

internal class StartTimeSetter(private val viewModel: PlayScheduleViewModel) : (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        // Hours 18 through 23 pass with any minute, so 18:00 and 23:59 are kept and 17:59 is
        // rejected.
        if (time.hour in 18..23) {
            viewModel.scheduleState.value = viewModel.scheduleState.value.copy(
                enabled = false,
                startTime = Time(hours = time.hour, minutes = time.minute)
            )
        } else {
            viewModel.showToast(PlayScheduleMessage.START_TIME_ERROR)
        }
    }
}
