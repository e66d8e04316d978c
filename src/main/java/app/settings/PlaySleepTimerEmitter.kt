/*
 * A flow collector that passes each sleep-timer update unchanged to the settings view model's
 * timerEvents, once per emitted value.
 */
package app.settings

import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import kotlinx.coroutines.flow.FlowCollector

class PlaySleepTimerEmitter(val viewModel: SettingsViewModel) :
    FlowCollector<PlaySleepTimerUpdate> {

    override suspend fun emit(value: PlaySleepTimerUpdate) {
        viewModel.timerEvents.i(value)
    }
}
