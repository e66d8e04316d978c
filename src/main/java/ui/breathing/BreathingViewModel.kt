/*
 * Runs the breathing session as a state machine over BreathingState and drives the screen only
 * through its LiveEvent fields. transitionTo fires the side effects for a phase, such as media
 * loading, analytics and timers, and only then records the phase. loadMedia and the player
 * callback set animationReady and audioReady, and tryAdvanceState acts once both are set. A
 * finished finite animation in MAIN leads to WELL_DONE, whose three-second timer calls resetState,
 * which either restarts at INTRO or reloads and re-enters MAIN. The three Rx subscriptions are
 * replaced on each restart and disposed in onCleared.
 */
package ui.breathing

import n6.a
import n6.i
import on.a

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import app.analytics.ElapsedTimer
import app.analytics.ServiceLocator
import app.logging.AppLogger
import ui.viewmodel.ButtonClickListener
import app.ui2.LoadState
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import androidx.media3.common.PlaybackException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import ui.components.LiveEvent
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Its Player, Animator and button callbacks feed the same readiness flags and state as the Rx
 * timers.
 */
class BreathingViewModel(
    val lastPlayedRepository: LastPlayedRepository,
    val analyticsProvider: ServiceLocator,
    val audioController: AppLogger,
    val elapsedTimer: ElapsedTimer,
) : ViewModel(), Player.Listener, Animator.AnimatorListener, ButtonClickListener {

    /**
     * Posts the deferred re-entry into MAIN, so it runs after tryAdvanceState has returned.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts at NONE. transitionTo assigns it last, so its branches still see the phase being
     * left.
     */
    var state = BreathingState.NONE

    /**
     * Set by the two-second timer in loadMedia, while audioReady is set by the player callback.
     * tryAdvanceState needs both.
     */
    var animationReady = false
    var audioReady = false
    /**
     * True from loadMedia until tryAdvanceState gets past its guard; player reports outside that
     * window are ignored.
     */
    @JvmField
    var awaitingPlayback = false

    /**
     * Emits the elapsed time every 500 ms while a session plays, and is disposed on PAUSE, on
     * WELL_DONE and in onCleared.
     */
    @JvmField
    var progressSubscription: Disposable? = null
    var resetSubscription: Disposable? = null
    var delaySubscription: Disposable? = null

    var playbackStartMillis = 0L
    /**
     * Holds the realtime clock value the progress timer treats as time zero, not a running total.
     */
    var elapsedMillis = 0L

    /**
     * Set when resetState leaves MAIN or PAUSE, so that finishing the reload enters MAIN again.
     */
    var pendingMainEntry = false
    @JvmField
    var resetPending = true
    var lastPosition: Long = -1

    @JvmField
    val finishEvent = LiveEvent<Unit>()
    val statusEvent = LiveEvent<LoadState>()
    val subscribeEvent = LiveEvent<String>()
    val resetEvent = LiveEvent<Unit>()
    val scheduleResetEvent = LiveEvent<Unit>()
    val stopEvent = LiveEvent<Unit>()
    val characterNameEvent = LiveEvent<String>()
    val showOverlayEvent = LiveEvent<Unit>()
    val hideOverlayEvent = LiveEvent<Unit>()
    val breathingEvent = LiveEvent<Unit>()
    @JvmField
    val stopAnimationEvent = LiveEvent<Unit>()
    @JvmField
    val pauseEvent = LiveEvent<Unit>()
    val loadingEvent = LiveEvent<Boolean>()
    val introFinishedEvent = LiveEvent<Unit>()
    val introCompleteEvent = LiveEvent<Unit>()
    val mainCompleteEvent = LiveEvent<Unit>()
    val wellDoneEvent = LiveEvent<Unit>()
    val elapsedEvent = LiveEvent<Long>()
    val titleEvent = LiveEvent<Pair<String, String>>()

    var originParams: OriginAnalyticsParams? = null
        set(value) {
            field = value
        }

    var story: Story? = null
        set(value) {
            field = value
        }

    /**
     * Tells observers to pause and to stop the animation, then disposes all three timers so that
     * none fires into a cleared model.
     */
    public override fun onCleared() {
        pauseEvent.i(Unit)
        stopAnimationEvent.i(Unit)
        progressSubscription?.dispose()
        progressSubscription = null
        resetSubscription?.dispose()
        resetSubscription = null
        delaySubscription?.dispose()
        delaySubscription = null
    }

    /**
     * From NONE it records the story as played and moves on to INTRO. From MAIN or PAUSE it
     * rewinds to INTRO, so transitionTo(null) reloads MAIN. From INTRO or WELL_DONE it drops to
     * NONE, so the session restarts at INTRO. In NONE with no story it returns after resetting the
     * audio controller, without any transition.
     */
    fun resetState() {
        audioController.reset()

        pendingMainEntry = false
        when (state) {
            BreathingState.NONE -> {
                val story = story ?: return
                lastPlayedRepository.storyPlayed(story.id)
            }
            BreathingState.MAIN, BreathingState.PAUSE -> {
                state = BreathingState.INTRO
                pendingMainEntry = true
            }
            else -> state = BreathingState.NONE
        }

        // Cleared before transitionTo, so readiness left over from the previous media cannot
        // advance the new load.
        awaitingPlayback = false
        animationReady = false
        audioReady = false

        transitionTo(null)
    }

    /**
     * The animation counts as ready after a fixed two seconds, not on any event from the view, and
     * the title pair is emitted for the screen to load both. Any pending delay is disposed first,
     * so an older load cannot mark the new one ready.
     */
    fun loadMedia(animation: String, audio: String) {
        awaitingPlayback = true

        titleEvent.i(animation to audio)

        delaySubscription?.dispose()
        delaySubscription = null

        delaySubscription = Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                animationReady = true
                tryAdvanceState()
            }
    }

    /**
     * Each tick emits startAt plus the time since this call. With startAt 1000, a tick 1500 ms
     * later emits 2500. Any earlier ticker is disposed, so only one runs.
     */
    fun startProgressTimer(startAt: Long) {
        playbackStartMillis = startAt
        elapsedMillis = SystemClock.elapsedRealtime() - playbackStartMillis

        progressSubscription?.dispose()
        progressSubscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    elapsedEvent.i(SystemClock.elapsedRealtime() - elapsedMillis)
                }
    }

    /**
     * A null argument means the enum successor: NONE goes to INTRO, INTRO to MAIN, MAIN to PAUSE,
     * and PAUSE or WELL_DONE to MAIN.
     */
    fun transitionTo(newState: BreathingState?) {
        val nextState = newState ?: state.nextState
        val logger = Timber.Forest
        logger.tag("BreathingViewModel")
        logger.d("nextState called, new state %s", nextState.name)

        when (nextState) {
            BreathingState.INTRO -> {
                audioReady = false
                animationReady = false

                loadMedia(story?.introAnimationUrl ?: "", story?.introAudioUrl ?: "")

                characterNameEvent.i(story?.characterName)

                loadingEvent.i(true)

                // A locked story also shows the subscribe prompt while the intro loads.
                if (story?.isLocked == true) subscribeEvent.i("Subscribe")
            }
            BreathingState.MAIN -> {
                elapsedTimer.start()
                analyticsProvider.settingsRepository.value.onSongPlayed(originParams, story, null, null, false)
                // Checks the phase being left. INTRO or WELL_DONE loads the main media, PAUSE
                // emits introFinishedEvent without reloading, and MAIN to MAIN reloads nothing.
                when (state) {
                    BreathingState.INTRO, BreathingState.WELL_DONE -> {
                        audioReady = false
                        animationReady = false

                        loadMedia(story?.animationUrl ?: "", story?.audioUrl ?: "")
                    }
                    BreathingState.PAUSE -> {
                        introFinishedEvent.i(Unit)
                    }
                    else -> {}
                }

                loadingEvent.i(false)
            }
            BreathingState.PAUSE -> {
                elapsedTimer.stop()
                analyticsProvider.settingsRepository.value.onSongPaused(
                    originParams, story, null, elapsedTimer.elapsedSeconds)
                loadingEvent.i(true)

                wellDoneEvent.i(Unit)

                progressSubscription?.dispose()
                progressSubscription = null
            }
            BreathingState.WELL_DONE -> {
                elapsedTimer.stop()
                analyticsProvider.settingsRepository.value.onSongCompleted(
                    originParams, story, null, elapsedTimer.elapsedSeconds)
                loadingEvent.i(true)

                progressSubscription?.dispose()
                progressSubscription = null

                // Starts the three-second countdown that calls resetState, which restarts the
                // session at INTRO.
                scheduleReset()
            }
            else -> {}
        }

        state = nextState
    }

    /**
     * Called by each readiness source, and only the second one to arrive gets past the guard. In
     * INTRO it signals that the intro is loaded. In MAIN after a reset from MAIN or PAUSE, it
     * posts transitionTo(MAIN) to rerun the MAIN entry steps.
     */
    fun tryAdvanceState() {
        if (!animationReady || !audioReady) return

        statusEvent.i(LoadState.DONE)
        awaitingPlayback = false
        when(state) {
            BreathingState.INTRO -> introCompleteEvent.i(Unit)
            BreathingState.MAIN -> {
                mainCompleteEvent.i(Unit)

                if (pendingMainEntry) mainHandler.post {
                    transitionTo(BreathingState.MAIN)
                }
            }
            else -> Unit
        }
    }

    /**
     * Disposing the prior timer keeps a single pending reset, so repeated entries into WELL_DONE
     * restart the countdown instead of resetting twice.
     */
    fun scheduleReset() {
        resetPending = true

        scheduleResetEvent.i(Unit)
        resetSubscription?.dispose()
        resetSubscription = null

        val interval: Long = 3
        resetSubscription = Observable.timer(interval, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                resetState()
            }
    }

    /**
     * Reports an error status and leaves the readiness flags as they were.
     */
    override fun onPlayerError(error: PlaybackException) {
        statusEvent.i(LoadState.ERROR)
    }

    override fun onAnimationCancel(p0: Animator) { }

    override fun onAnimationEnd(animation: Animator) {
        val logger = Timber.Forest
        logger.tag("BreathingViewModel")
        logger.d("Animation end: %s, total duration %d", System.currentTimeMillis(), animation.totalDuration)

        // -1 is an infinite total duration
        if (animation.totalDuration.toInt() != -1 && state == BreathingState.MAIN) {
            // Only a finite run that ends in MAIN finishes the session; an animation ending in any
            // other phase is ignored.
            transitionTo(BreathingState.WELL_DONE)
        }
    }

    override fun onAnimationRepeat(p0: Animator) { }

    override fun onAnimationStart(p0: Animator) {
        val logger = Timber.Forest
        logger.tag("BreathingViewModel")
        logger.d("Animation start: %s", System.currentTimeMillis())
    }

    /**
     * Only state 3 during awaitingPlayback marks the audio ready. Later reports are ignored
     * because tryAdvanceState clears awaitingPlayback.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != 3 || !awaitingPlayback) return

        audioReady = true
        tryAdvanceState()
    }

    /**
     * The button restarts the flow the same way the WELL_DONE timer does.
     */
    override fun onClick() = resetState()

    companion object {
        // Each list holds eight ascending values. Every exhale marker lies between two consecutive
        // inhale markers, and the last exhale marker follows the last inhale marker.
        @JvmField
        val inhaleMarkers = listOf(1, 8, 17, 24, 33, 40, 49, 57)

        @JvmField
        val exhaleMarkers = listOf(5, 12, 21, 28, 37, 44, 54, 61)
    }
}
