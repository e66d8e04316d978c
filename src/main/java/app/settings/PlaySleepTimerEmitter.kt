package app.settings

import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import flow.CacheSourceEmitter

class PlaySleepTimerEmitter(val viewModel: SettingsViewModel) :
    CacheSourceEmitter<PlaySleepTimerUpdate> {

    override suspend fun emit(value: PlaySleepTimerUpdate) {
        // Each schedule update is forwarded unchanged to playSleepTimerUpdate.
        viewModel.timerEvents.i(value)
    }
}
