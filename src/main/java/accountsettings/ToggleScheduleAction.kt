/*
 * Flips the play schedule on or off: it builds a copy of the current schedule with enabled
 * inverted, logs the tap, marks loading and sends the copy in the background. The on-screen
 * schedule is not changed here, because SendScheduleCoroutine applies it only after the repository
 * reports success.
 */
package accountsettings

import androidx.lifecycle.viewModelScope
import app.home.LoadState
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ToggleScheduleAction(private val kind: Int, private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        // kind 0 toggles the play schedule. (The shrinker-merged kind 1, a sign-up start that
        // SignUpViewModel.signUpClicked now does itself and that nothing constructs, is taken out.)
        when (kind) {
            0 -> {
                val viewModel = receiver as PlayScheduleViewModel
                val update =
                    viewModel.scheduleState.value.copy(enabled = !viewModel.scheduleState.value.enabled)
                // The logged flag is the new value, so turning the schedule on logs true.
                viewModel.analyticsTracker.appAnalytics().logFavoriteToggled(
                    OriginAnalyticsParams(
                        action = Action.SET_SCHEDULE_TAPPED,
                        origin = Origin.PlaySchedule
                    ),
                    update.enabled
                )
                // Set before launching so the screen shows loading before the request starts.
                viewModel.loadState.value = LoadState.LOADING
                // Runs on the IO dispatcher, and ScheduleErrorHandler catches a request that
                // throws and resets loading.
                viewModel.viewModelScope.launch(Dispatchers.IO + ScheduleErrorHandler(viewModel)) {
                    SendScheduleCoroutine(viewModel, update).invoke(null)
                }
            }

        }
    }
}

/** The play-schedule screen's toggle (PlayScheduleViewModel.toggleSchedule): kind 0 above. */
fun PlayScheduleViewModel.toggleSchedule() = ToggleScheduleAction(0, this).invoke()
