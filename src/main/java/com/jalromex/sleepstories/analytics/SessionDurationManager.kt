/*
 * Measures session length by combining lifecycle callbacks with playback changes delivered to z0.
 * Only onStart begins a measurement. onStop and z0 both try to end it, and the end is accepted
 * only once the app is neither started nor playing. Beginning a session calls
 * analyticsManager.b(), and ending one calls it again and also calls mixpanel.l().
 */
package com.jalromex.sleepstories.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import f6.u2_2
import ng.i_2
import qd.e_2
import timber.log.Timber

/**
 * Tracks the duration of an app session: a session starts when the app comes to the foreground
 * and ends once the app is in the background and nothing is playing.
 */
class SessionDurationManager(
    analyticsManager: e_2,
    mixpanelAPI: i_2
) : DefaultLifecycleObserver, u2_2.d_2 {

    private var isStarted = false
    private var isPlaying = false
    private var isTracking = false
    private val analyticsManager = analyticsManager
    private val mixpanel = mixpanelAPI

    private var startTimeMillis = 0L

    /**
     * This never begins a session; it only ends one that playback kept open. For example, onStart
     * at 1000 ms, then onStop at 5000 ms while still playing, then playback stopping at 9000 ms
     * gives a duration of 8000 ms.
     */
    override fun z0(playing: Boolean) {
        Timber.tag(TAG).d("Session tracking onIsPlayingChanged event")
        isPlaying = playing
        stopTracking()
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.tag(TAG).d("Session tracking onStart event")
        isStarted = true
        startTracking()
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.tag(TAG).d("Session tracking onStop event")
        isStarted = false
        stopTracking()
    }

    private fun startTracking() {

        // The guard keeps the first start time if onStart arrives again before the session has
        // ended.
        if (!isTracking) {
            startTimeMillis = System.currentTimeMillis()

            Timber.tag(TAG).d("Session tracking began at %s", startTimeMillis)

            isTracking = true
            analyticsManager.b().K()
        }
    }

    private fun stopTracking() {

        if (isTracking) {
            if (!isStarted && !isPlaying) {

                val currentTimeMillis = System.currentTimeMillis()
                val duration = currentTimeMillis - startTimeMillis

                Timber.tag(TAG).d(
                    "Session Stopped at %s, with duration: %s",
                    currentTimeMillis, duration
                )
                analyticsManager.b().O()

                isTracking = false
                mixpanel.l()

            }
        }
    }

    companion object {
        private const val TAG = "SessionDurationManager"
    }
}
