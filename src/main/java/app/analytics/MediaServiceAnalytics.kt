/*
 * Turns player callbacks and story changes into analytics events. As a Player.Listener it reads
 * the current player and story from the playback service, stops and starts the shared timer in
 * step with playback, and reports start, pause, resume, stop, switch and completion to the song
 * listener. Each reported start or resume launches a once-a-second ticker that feeds the 3-minute
 * playtime tracker, and resets cancel that ticker. Start and completion are also posted to the
 * account repository as story events on the IO scheduler. Player callbacks do nothing until
 * playbackService is set.
 */
package app.analytics

import n6.a
import n6.b
import n6.i
import n6.l0

import app.analytics4.AnalyticsTracker
import analytics.song.SongListener
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.networking.restapi.profile.StoryEvent
import com.jalromex.sleepstories.networking.restapi.profile.StoryEventRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.media3.common.Player
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Its internal fields are shared with RestartTimerCoroutine and PlaytimeTrackerCoroutine, which
 * read and write them from the ticker.
 */
class MediaServiceAnalytics(
    serviceLocator: ServiceLocator,
    private val accountRepository: AccountRepository,
    private val timer: ElapsedTimer,
    internal val scope: CoroutineScope,
    internal val ioDispatcher: CoroutineDispatcher,
) : Player.Listener {

    /**
     * Read once at construction; it receives every song event here and the 3-minute event from the
     * ticker.
     */
    internal val analyticsTracker: SongListener = serviceLocator.settingsRepository.value
    /**
     * Flushed on every reported start and cleared of its user on every completion.
     */
    private val summaryTracker: AnalyticsTracker = serviceLocator.getStoryCompletionRepository()

    /**
     * While null, both player callbacks return without reporting anything.
     */
    @JvmField
    internal var playbackService: MediaPlaybackService? = null
    /**
     * Passed unchanged into every song event; none of these is set in this class.
     */
    internal var sessionId: String? = null
    /**
     * Its action is overwritten for replays and playlist advances and is not restored, so later
     * events carry the last action written.
     */
    internal var originParams: OriginAnalyticsParams? = null
    internal var origin: String? = null
    /**
     * Set by a ready-but-not-playing state; only while it is set does a ready-and-playing state
     * count as a resume.
     */
    internal var paused: Boolean = false
    /**
     * Set by onStoryChanged; the ticker compares its id with the tracker's to detect a story
     * change.
     */
    internal var currentStory: Story? = null
    /**
     * Each launch cancels the previous job first, so one start or resume replaces the running
     * ticker.
     */
    internal var playtimeJob: Job? = null
    /**
     * Created by the ticker for each new story id; resetPlaytime(true) zeroes its count.
     */
    internal var playtimeTracker: ElapsedTimeTracker? = null

    // player states: 1 = idle, 3 = ready, 4 = ended
    internal var playbackState: Int = 1

    /**
     * Reads the new state against the stored one: idle after ready means stopped (or completed for
     * a locked story), ended means completed, and ready means resumed or paused according to
     * playWhenReady.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playbackService?.let { service ->
            service.currentPlayer?.let { player ->
                val isCastSession = service.isCastCurrent
                val currentIndex = player.l0()
                playbackService?.getStoryAt(currentIndex)?.let { currentStory ->
                    val tracker = analyticsTracker
                    when (playbackState) {
                        1 -> {
                            // Only a drop from ready to idle is reported; idle reached from ended
                            // or from the initial state sends nothing.
                            if (this.playbackState == 3) {
                                try {
                                    timer.stop()
                                    if (currentStory.isLocked) {
                                        reportCompleted(currentStory, isCastSession, false, false)
                                    } else {
                                        val log = Timber.Forest
                                        log.tag("MediaServiceAnalytics")
                                        log.d(
                                            "Playback Analytics - Stopped, story id %s, is casting: %b",
                                            currentStory.id,
                                            isCastSession
                                        )
                                        // Zeroes the 3-minute count and cancels the ticker, so a
                                        // later start counts from zero.
                                        resetPlaytime(true)
                                        tracker.onSongStopped(originParams, currentStory, sessionId, timer.elapsedSeconds)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Cleared on every idle state so a later ready state is not taken as a
                            // resume.
                            paused = false
                        }
                        // Completion is reported each time this state arrives, with the elapsed
                        // seconds at the stop.
                        4 -> {
                            timer.stop()
                            reportCompleted(currentStory, isCastSession, false, false)
                        }
                        3 -> {
                            // A ready state with playWhenReady set reports nothing unless paused
                            // was set, so the first ready state after a start sends no event.
                            if (playWhenReady) {
                                if (paused) {
                                    val log = Timber.Forest
                                    log.tag("MediaServiceAnalytics")
                                    log.d(
                                        "Playback Analytics - Resumed, story id %s, is casting: %b",
                                        currentStory.id,
                                        isCastSession
                                    )
                                    // Restarts the ticker without zeroing the count, so playtime
                                    // before the pause still counts toward 3 minutes.
                                    playtimeJob?.cancel()
                                    playtimeJob = scope.launch {
                                        RestartTimerCoroutine(this@MediaServiceAnalytics).restart(this)
                                    }
                                    // Sent before timer.start(), so it carries the value left by
                                    // the last stop.
                                    tracker.onSongResumed(originParams, currentStory, sessionId, timer.elapsedSeconds)
                                    timer.start()
                                    paused = false
                                }
                            } else {
                                // timer counting - need to stop timer
                                timer.stop()
                                val log = Timber.Forest
                                log.tag("MediaServiceAnalytics")
                                log.d(
                                    "Playback Analytics - Paused, story id %s, is casting: %b",
                                    currentStory.id,
                                    isCastSession
                                )
                                // Cancels the ticker but keeps its count: 2 minutes played, a
                                // pause, then 1 more minute still reaches 3 minutes.
                                resetPlaytime(false)
                                tracker.onSongPaused(originParams, currentStory, sessionId, timer.elapsedSeconds)
                                paused = true
                            }
                        }
                        else -> {
                        }
                    }
                    // Stored only when a story exists at the current index; otherwise the previous
                    // state stays.
                    this.playbackState = player.i()
                }
            }
        }
    }

    /**
     * On automatic transitions it closes one story and opens the next: with repeat mode 1 the same
     * story completes and restarts as a replay, otherwise the story before the current index
     * completes and the current one starts as a playlist advance.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        playbackService?.let { service ->
            service.currentPlayer?.let { player ->
                val isCastSession = service.isCastCurrent
                val currentIndex = player.l0()
                // This is updated when the story has changed AND when it has looped
                playbackService?.getStoryAt(currentIndex)?.let { currentStory ->
                    // reason 0: playback moved on to the next item by itself
                    if (reason == 0) {
                        // repeat mode 1: the same story is being repeated
                        if (player.repeatMode == 1) {
                            // stop the existing tracked story
                            timer.stop()
                            reportCompleted(currentStory, isCastSession, true, false)
                            // reset the timer for the repeated story
                            timer.start()
                            reportStarted(currentStory, isCastSession, false, true, false)
                        } else if (currentIndex > 0) {
                            // The previous story is taken as the one at index minus one: moving to
                            // index 2 completes the story at index 1, and a missing story there
                            // reports nothing.
                            val previousStory = playbackService?.getStoryAt(currentIndex - 1)
                            if (previousStory != null) {
                                timer.stop()
                                reportCompleted(previousStory, isCastSession, false, true)
                                timer.start()
                                reportStarted(currentStory, isCastSession, false, false, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both cases cancel the ticker; only sent = true zeroes the count, and a null tracker or job
     * is skipped.
     */
    internal fun resetPlaytime(sent: Boolean) {
        if (sent) {
            playtimeTracker?.elapsedTime = 0
        }
        playtimeJob?.cancel()
    }

    /**
     * If the stored state is ready and the story differs by equality, a switch is reported with
     * the elapsed seconds before the restart; in every case the timer restarts, the story becomes
     * current and a start is reported.
     */
    fun onStoryChanged(story: Story, isRestart: Boolean) {
        // Null when no service is set; it is only written to the logs.
        val isCastSession = playbackService?.isCastCurrent
        // Uses the state stored by onPlayerStateChanged, so before any state change (initial 1) no
        // switch is reported.
        if (playbackState == 3) {
            // some sort of story change, if changed from a playing track, report it as changed
            if (currentStory != story) {
                timer.stop()
                val log = Timber.Forest
                log.tag("MediaServiceAnalytics")
                log.d(
                    "Playback Analytics - Switched, story id %s, is casting: %b",
                    story.id,
                    isCastSession
                )
                analyticsTracker.onSongSwitched(originParams, story, sessionId, timer.elapsedSeconds)
            }
        }
        timer.start()
        currentStory = story
        reportStarted(story, isCastSession, isRestart, false, false)
    }

    /**
     * Tags the origin params, restarts the ticker, sends the played event, flushes the summary
     * tracker and posts storyStarted; isRestart goes only to the listener.
     */
    private fun reportStarted(
        story: Story,
        isCastSession: Boolean?,
        isRestart: Boolean,
        isReplay: Boolean,
        isFromPlaylist: Boolean
    ) {
        if (isReplay) {
            originParams?.action = Action.PLAYBACK_REPLAY
        } else if (isFromPlaylist) {
            originParams?.action = Action.PLAYLIST_PLAYBACK
        }
        // tick every second for each story to track it as a 3 min stream
        playtimeJob?.cancel()
        playtimeJob = scope.launch {
            RestartTimerCoroutine(this@MediaServiceAnalytics).restart(this)
        }
        analyticsTracker.onSongPlayed(
            originParams,
            story,
            origin,
            sessionId,
            isRestart
        )
        summaryTracker.flush()
        val log = Timber.Forest
        log.tag("MediaServiceAnalytics")
        log.d(
            "Playback Analytics - Started, story id %s, is casting: %b",
            story.id,
            isCastSession
        )
        sendStoryEvent("storyStarted", story.id)
    }

    /**
     * Callers stop the timer first, so the elapsed seconds sent are final for that story.
     */
    fun reportCompleted(
        story: Story,
        isCastSession: Boolean?,
        isReplay: Boolean,
        isFromPlaylist: Boolean
    ) {
        val log = Timber.Forest
        log.tag("MediaServiceAnalytics")
        log.d("Playback Analytics - Completed, story id %s, is casting: %b", story.id, isCastSession)
        resetPlaytime(true)
        // All three branches yield the same originParams object; they differ only in the action
        // written to it.
        val params = if (isReplay) {
            originParams?.action = Action.PLAYBACK_REPLAY
            originParams
        } else if (isFromPlaylist) {
            originParams?.action = Action.PLAYLIST_PLAYBACK
            originParams
        } else {
            originParams
        }
        analyticsTracker.onSongCompleted(
            params,
            story,
            sessionId,
            timer.elapsedSeconds
        )
        // Runs after the completed event, so that event is sent before the user is cleared.
        summaryTracker.clearUser()
        sendStoryEvent("storyCompleted", story.id)
    }

    internal var sendDisposable: Disposable? = null
    /**
     * Wraps one event in a single-item request and sends it through the account repository; the
     * result goes to AnalyticsCallback(0), which logs any error the result carries.
     */
    fun sendStoryEvent(eventType: String, storyId: String?) {
        // Earlier sends are left to finish; only the latest handle is held.
        // The timestamp is the wall-clock time of this call, not of the playback change.
        val storyEvent = StoryEvent(eventType, storyId, System.currentTimeMillis())
        val list: MutableList<StoryEvent> = ArrayList()
        list.add(storyEvent)
        val storyEventRequest = StoryEventRequest(null, list)
        // Subscribing and observing both use the IO scheduler, so the callback runs on an IO
        // thread.
        val scheduler = Schedulers.io()
        sendDisposable = accountRepository.sendBehaviourEvent(storyEventRequest)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(ConsumerAdapter(0, AnalyticsCallback(0)))
    }

}
