/*
 * Collects the view model's play-schedule flow and passes each update to its timerEvents through
 * PlaySleepTimerEmitter. It suspends for as long as the flow keeps emitting.
 */
package app.settings

class LoadPlayScheduleContinuation(val viewModel: SettingsViewModel) {

    suspend fun invokeSuspend() {
        val source = viewModel.scheduleManager.playSchedule
        source.collect(
            PlaySleepTimerEmitter(viewModel)
        )
    }
}
