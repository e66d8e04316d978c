package app.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.LogSink
import androidx.media3.common.Player
import timber.log.Timber

/**
 * Allows us to track the duration of a session. One session starts when the app is moved to the foreground.
 * It ends when the app is placed in the background and no music is playing.
 * Alternatively if music is playing when the app is backgrounded, the session is deemed to have ended when playback stops.
 */
class SessionDurationManager(private val analyticsComponent: ServiceLocator, private val eventQueue: LogSink) :
    DefaultLifecycleObserver, Player.Listener {

    private var inForeground = false
    private var isPlaying = false
    private var sessionStarted = false
    private var sessionStartMillis = 0L

    /**
     * When playback stops while the app is in the background, the session ends. When playback
     * starts, endSession does nothing.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val log = Timber.Forest
        log.tag("SessionDurationManager")
        log.d("Session tracking onIsPlayingChanged event")
        this.isPlaying = isPlaying
        endSession()
    }

    override fun onStart(owner: LifecycleOwner) {
        val log = Timber.Forest
        log.tag("SessionDurationManager")
        log.d("Session tracking onStart event")
        inForeground = true
        // Coming back to the foreground while a session is still open, for example after
        // backgrounding during playback, continues that session instead of starting a new one.
        if (!sessionStarted) {
            sessionStartMillis = System.currentTimeMillis()
            log.tag("SessionDurationManager")
            log.d("Session tracking began at %s", sessionStartMillis)
            sessionStarted = true
            analyticsComponent.profileRepository.onSessionStarted()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val log = Timber.Forest
        log.tag("SessionDurationManager")
        log.d("Session tracking onStop event")
        inForeground = false
        endSession()
    }

    /**
     * Ends the session only when it has started, the app is in the background and nothing is
     * playing. A second call is a no-op because sessionStarted is cleared.
     */
    fun endSession() {
        if (sessionStarted && !inForeground && !isPlaying) {
            val currentMillis = System.currentTimeMillis()
            // Wall-clock difference. A start at 1,000,000 and an end at 1,090,000 give 90,000 ms.
            val sessionDurationMillis: Long = currentMillis - sessionStartMillis

            val log = Timber.Forest
            log.tag("SessionDurationManager")
            log.d(
                "Session Stopped at %s, with duration: %s", currentMillis, sessionDurationMillis
            )

            analyticsComponent.profileRepository.onSessionEnded()
            eventQueue.flush()
            sessionStarted = false
        }
    }
}
