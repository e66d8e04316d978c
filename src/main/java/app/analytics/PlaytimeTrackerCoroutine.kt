package app.analytics

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class PlaytimeTrackerCoroutine(private val analytics: MediaServiceAnalytics) {
    operator fun invoke() {
        // if the story has changed, recreate the tracker instance so we don't accidentally use the wrong story
        analytics.currentStory?.id?.let {
            // A null current story leaves the existing tracker untouched.
            if (analytics.playtimeTracker?.storyId != it) {
                val log = Timber.Forest
                log.tag("MediaServiceAnalytics")
                log.d(
                    "3 min playtime event tracker story change from %s to %s",
                    analytics.playtimeTracker?.storyId,
                    it
                )
                // A new tracker starts at zero and unsent, so each story sends the 3 min event at
                // most once per tracker.
                analytics.playtimeTracker = ElapsedTimeTracker().apply {
                    storyId = it
                    elapsedTime = 0
                    isSent = false
                }
            }
        }
        // tracker for recording 3 minutes of playtime
        analytics.playtimeTracker?.let {
            // has the timer reached 3 mins?
            if (it.elapsedTime >= 3.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS)
                && !it.isSent
            ) {
                // we have played the story long enough, send the trigger
                val log = Timber.Forest
                log.tag("MediaServiceAnalytics")
                log.d(
                    "3 min playtime event tracker sending event for story %s!",
                    it.storyId
                )
                // This cancels the job that runs this tick. The rest of the method still runs
                // because it does not suspend. isSent still guards against a second send if
                // ticking restarts.
                analytics.resetPlaytime(false)
                analytics.analyticsTracker.onSongPlayed3Min(
                    analytics.originParams,
                    analytics.currentStory,
                    analytics.origin,
                    analytics.sessionId
                )
                it.isSent = true
            } else {
                // if 3 mins has not been reached keep incrementing
                val log = Timber.Forest
                log.tag("MediaServiceAnalytics")
                log.d("3 min playtime event tracker incrementing time!")
                // One increment per one-second tick, so 180 ticks reach the 3 min threshold. Once
                // the event has been sent, this branch keeps counting up.
                it.elapsedTime++
            }
        }
    }
}
