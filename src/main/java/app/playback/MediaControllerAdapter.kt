package app.playback

import n6.F0
import n6.H0
import n6.O
import n6.Z
import n6.a
import n6.i
import n6.i0
import n6.l
import n6.s
import t8.a

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.media3.common.MediaItem
import q6.q0_2
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader
import t8.r_2
import androidx.media3.session.MediaController
import kotlinx.coroutines.suspendCancellableCoroutine
import n6.*
import timber.log.Timber

/**
 * This adapter manages the media controller and translates the callbacks
 * to the app internal event model.
 */
class MediaControllerAdapter(
    private val context: Context,
) {

    /**
     * The identity hash suffix keeps log lines from separate adapter instances apart.
     */
    val tag = "MediaControllerAdapter" + Integer.toHexString(System.identityHashCode(this))

    var mediaController: MediaController? = null
        private set

    val stateFlow = MutableStateFlow(PlayerState.IDLE)

    val commands = MutableSharedFlow<MediaItem>(replay = 0)

    val sessionFlow = MutableStateFlow<Int?>(0)

    /**
     * Flow to expose current state of the player when changed.
     */
    val stateOutput: StateFlow<PlayerState> = stateFlow

    /**
     * Flow to emit audio session id from player.
     */
    val sessionOutput: StateFlow<Int?> = sessionFlow

    init {
        mediaController?.F0()
    }

    /**
     * Registers the media session with the controller
     *
     * This method suspends until the controller is ready.
     */
    suspend fun connect() {
        val maxRetries = 3
        val initialDelayMs = 1000L

        // The range is inclusive, so there are up to four attempts with three waits in between:
        // 1000, 2000 and 4000 ms.
        for (attempt in 0..maxRetries) {
            try {
                val token = androidx.media3.session.SessionToken(
                    context,
                    ComponentName(context, MediaPlaybackService::class.java),
                )
                val tokenData = token

                Timber.tag(tag)
                Timber.d("init media controller with session token: %s (attempt ${attempt + 1})", tokenData.toString())
                val controllerListener = r_2()
                val looper = q0_2.s()
                val playerSession = MediaController.Builder(context, token)
                    .setConnectionHints(Bundle.EMPTY)
                    .setListener(controllerListener)
                    .setApplicationLooper(looper)
                    .buildAsync()
                // The controller connects on its looper, so the wait suspends instead of blocking it.
                mediaController = suspendCancellableCoroutine { continuation ->
                    playerSession.addListener({ continuation.resumeWith(runCatching { playerSession.get() }) }, Handler(looper)::post)
                }

                Timber.tag(tag)
                Timber.d(
                    "media controller loaded, is controller connected: %s",
                    mediaController?.isConnected,
                )
                // Successfully created SessionToken, break out of retry loop
                break
            } catch (e: IllegalArgumentException) {
                Timber.tag(tag)
                Timber.w(e, "SessionToken creation failed (attempt ${attempt + 1}/$maxRetries)")

                // On the final attempt the exception is rethrown to the caller instead of waiting
                // again.
                if (attempt == maxRetries) {
                    // This is the last attempt, give up
                    Timber.tag(tag)
                    Timber.e("Failed to create SessionToken after $maxRetries attempts - giving up")
                    throw e
                }

                // Exponential backoff: 1s, 2s, 4s
                val delayMs = initialDelayMs * (1L shl attempt)
                Timber.tag(tag)
                Timber.d("Retrying SessionToken creation in ${delayMs}ms...")
                delay(delayMs)
            }
        }

        // update the audio session id early
        mediaController?.let { sessionFlow.compareAndSet(0, it.s()) }

        // init the event listener after the media controller init
        mediaController?.O(PlayerEventListener(this))

        // update the initial state
        Timber.tag(tag)
        Timber.d("updating initial state")
        // The listener reports only later events, so the state the controller already holds is
        // published here.
        updateState()
    }

    fun setActive(active: Boolean) {
    }

    /** Pauses while playing, otherwise plays. */
    fun togglePlayPause() {
        val controller = mediaController ?: return
        if (controller.isPlaying) {
            controller.pause()
        } else {
            controller.play()
        }
    }

    fun stopPlayback() {
        mediaController?.stop()
    }

    /**
     * Releases control of the media session/controller.
     */
    fun release() {
        Timber.tag(tag)
        Timber.d("releasing media controller")

        mediaController?.Z()
    }

    /**
     * Updates the state flow by checking the current ExoPlayer state, pushes new state to the flow.
     */
    fun updateState() {
        // Both values must be assigned in every branch of the when; the compiler rejects a branch
        // that leaves either unset.
        val playerStateUpdate: PlayerState
        val playerStateUpdateString: String

        // A null controller, before connect or after a failed connect, falls to else and yields
        // UNKNOWN.
        when (mediaController?.i()) {
            1 -> {
                setActive(false)
                playerStateUpdate = PlayerState.IDLE
                playerStateUpdateString = "ExoPlayer.STATE_IDLE"
            }

            2 -> {
                playerStateUpdate = PlayerState.BUFFERING
                playerStateUpdateString = "ExoPlayer.STATE_BUFFERING"
            }

            3 -> {
                Timber.tag(tag)
                Timber.d("Controller current media item: %s", mediaController?.H0()?.a)
                Timber.tag(tag)
                Timber.d("Controller device info: %s", mediaController?.getDeviceInfo()?.a)

                // The ready state splits on i0(): true gives PLAYING, while false or a null
                // controller gives PAUSED.
                if (mediaController?.i0() == true) {
                    setActive(true)
                    playerStateUpdate = PlayerState.PLAYING
                    playerStateUpdateString = "ExoPlayer.STATE_PLAYING"
                } else {
                    setActive(false)
                    playerStateUpdate = PlayerState.PAUSED
                    playerStateUpdateString = "ExoPlayer.STATE_PAUSED"
                }
            }

            4 -> {
                setActive(false)
                playerStateUpdate = PlayerState.ENDED
                playerStateUpdateString = "ExoPlayer.STATE_ENDED"
            }

            else -> {
                playerStateUpdate = PlayerState.UNKNOWN
                playerStateUpdateString = "UNKNOWN_STATE"
            }
        }

        // StateFlow drops a value equal to the current one, so repeating the same state does not
        // notify collectors again.
        stateFlow.value = playerStateUpdate

        Timber.tag(tag)
        Timber.d("ExoPlayer onEvents - Player.EVENT_PLAYBACK_STATE_CHANGED to $playerStateUpdateString")
    }
}
