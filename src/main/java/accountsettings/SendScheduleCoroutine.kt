/*
 * Sends a schedule update to the account repository and applies the outcome: an error is logged
 * and toasted with local state left as it was, while success toasts ENABLED or DISABLED and then
 * stores the update in both the view model and the manager.
 */
package accountsettings

import accountsettings.PlayScheduleViewModel.PlayScheduleMessage
import ui.components.Resource
import app.home.LoadState
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import timber.log.Timber

internal class SendScheduleCoroutine(
    private val viewModel: PlayScheduleViewModel,
    private val update: PlaySleepTimerUpdate
) {
    suspend operator fun invoke(scope: Any?) {
        val result = viewModel.accountRepository.updatePlaySleepTimer(update)
        if (result is Resource.ContentError) {
            val tree = Timber.Forest
            tree.tag(viewModel.tag)
            tree.e((result as Resource.ContentError<*>).exception)
            viewModel.loadState.value = LoadState.FINISHED
            viewModel.showToast(PlayScheduleMessage.ERROR)
        } else if (result is Resource.Success) {
            viewModel.loadState.value = LoadState.FINISHED
            viewModel.showToast(
                if (update.enabled) {
                    PlayScheduleMessage.ENABLED
                } else {
                    PlayScheduleMessage.DISABLED
                }
            )
            // Local state changes only after the repository reports success, so a failed toggle
            // leaves the switch where it was.
            viewModel.scheduleState.value = update
            viewModel.playScheduleManager.setPlaySchedule(update)
        }
    }
}
