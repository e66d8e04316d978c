/*
 * Checks an end time as it is picked, toasting END_TIME_ERROR for hours 8 through 23 without
 * touching state; minutes are not checked.
 */
package accountsettings

import accountsettings.PlayScheduleViewModel.PlayScheduleMessage
import java.time.LocalTime

internal class EndTimeValidator(private val viewModel: PlayScheduleViewModel) : (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        if (time.hour !in 0..7) {
            viewModel.showToast(PlayScheduleMessage.END_TIME_ERROR)
        }
    }
}
