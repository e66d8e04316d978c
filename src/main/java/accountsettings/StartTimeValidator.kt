/*
 * Checks a start time as it is picked, toasting START_TIME_ERROR unless the hour is 18 through 23,
 * and changes no state.
 */
package accountsettings

import accountsettings.PlayScheduleViewModel.PlayScheduleMessage
import java.time.LocalTime

internal class StartTimeValidator(private val viewModel: PlayScheduleViewModel) :
    (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        if (time.hour !in 18..23) {
            viewModel.showToast(PlayScheduleMessage.START_TIME_ERROR)
        }
    }
}
