/*
 * Runs PlaytimeTrackerCoroutine on every interval tick as a child of the given scope; only the
 * interval source moves to the IO dispatcher, and cancelling the caller's playtimeJob stops the
 * ticks.
 */
package app.analytics

import app.interactive2.intervalFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RestartTimerCoroutine(private val analytics: MediaServiceAnalytics) {
    fun restart(scope: CoroutineScope) {
        // ticks once a second and updates the playtime tracker on each tick
        intervalFlow(Duration.ZERO, 1.toDuration(DurationUnit.SECONDS))
            .flowOn(analytics.ioDispatcher)
            .onEach { PlaytimeTrackerCoroutine(analytics).invoke() }
            .launchIn(scope)
    }
}
