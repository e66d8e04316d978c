/*
 * Stores a confirmed end time in the schedule state, or shows the end-time error toast when the
 * time is outside the morning window.
 */
package accountsettings

import accountsettings.PlayScheduleViewModel.PlayScheduleMessage
import com.jalromex.sleepstories.domain.playtimer.Time
import java.time.LocalTime

internal class EndTimeSetter(private val viewModel: PlayScheduleViewModel) : (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        // Accepts 00:00 through 07:59 and exactly 08:00, so 08:01 or 22:30 are rejected.
        if (time.hour in 0..7 || (time.hour == 8 && time.minute == 0)) {
            // Changing a time also switches the schedule off, so the user must toggle again to
            // send it.
            viewModel.scheduleState.value = viewModel.scheduleState.value.copy(
                enabled = false,
                endTime = Time(hours = time.hour, minutes = time.minute)
            )
        } else {
            viewModel.showToast(PlayScheduleMessage.END_TIME_ERROR)
        }
    }
}
