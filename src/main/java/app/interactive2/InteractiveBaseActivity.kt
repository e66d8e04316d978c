package app.interactive2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.interactive.InteractiveNavigator
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.R
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import kotlinx.coroutines.launch
import music.MusicManager
import org.koin.android.ext.android.inject

/**
 * Base activity class for Interactive feature that handles Android lifecycle concerns.
 */
abstract class InteractiveBaseActivity : ComponentActivity(), TimerCallback {
    /**
     * Null before onCreate and after onDestroy. The play methods use ?. and do nothing then.
     */
    var player: ExoPlayer? = null
    @JvmField val countdownTimer = CountdownTimerHelper(7000L, 1000L)
    private val landingViewModel: InteractiveNavigator by inject()
    protected val musicManager: MusicManager by inject()

    /**
     * Timer callback, empty by default; subclasses may override it
     */
    override fun onTimerFinished() {
    }

    /**
     * Returns the localized generic error message
     * @return String with the error message to display
     */
    fun getSomethingWrongMessage(): String = resources.getString(R.string.something_wrong_error)

    /**
     * The screen name the games report with their analytics and errors: the activity's class name.
     */
    fun currentScreenName(): String = javaClass.simpleName

    /**
     * Shows the generic error message as a toast.
     */
    fun showErrorMessage() {
        Toast.makeText(this, getSomethingWrongMessage(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops the background music and any sound that is playing.
     */
    fun stopAudio() {
        musicManager.pause()
        player?.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Landscape is locked, but the sensor may flip between the two landscape sides.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // On API 30 and up the system bars are hidden and come back only briefly on a swipe.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // For Android 10 and below
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            )
        }

        val audioAttributes =
            AudioAttributes
                .Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_GAME)
                .build()

        val localPlayer =
            ExoPlayer
                .Builder(applicationContext)
                .setAudioAttributes(audioAttributes, false)
                .build()
        player = localPlayer
        // Pauses automatic Iterable in-app messages so they do not pop up over an interactive.
        IterableApi.getInstance().inAppManager.setAutoDisplayPaused(true)

        // Back does not simply finish. It goes through returnToLanding, which also resets the
        // navigator's session state.
        onBackPressedDispatcher.addCallback(this) {
            returnToLanding()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * The timer is cancelled and its listener detached, so onTimerFinished cannot fire while the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()
        musicManager.pause()
        player?.stop()
        countdownTimer.cancel()
        countdownTimer.listener = null
    }

    /**
     * Sets the background music and updates the MusicManager
     */
    fun setBackgroundMusic(backgroundMusic: String) {
        musicManager.setBackgroundMusic(backgroundMusic)
    }

    /**
     * onResume starts the countdown again, the counterpart of the cancel in onPause.
     */
    override fun onResume() {
        super.onResume()
        musicManager.resume()
        startCountdown()
        countdownTimer.listener = this
    }

    /**
     * Plays the success sound asset
     */
    fun playSuccessSound() {
        // setMediaItem replaces what is queued, so a new sound cuts off one that is still playing.
        player?.let { exoPlayer ->
            val mediaItem = MediaItem.fromUri("asset:///interactive_success.m4a")
            exoPlayer.setMediaItem(mediaItem)
        }
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * Plays the failure sound asset
     */
    fun playFailureSound() {
        player?.let { exoPlayer ->
            val mediaItem = MediaItem.fromUri("asset:///interactive_failure.m4a")
            exoPlayer.setMediaItem(mediaItem)
        }
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * Plays the celebration sound asset
     */
    fun playCelebrationSound() {
        player?.let { exoPlayer ->
            // Create a MediaItem from the asset URI
            val mediaItem = MediaItem.fromUri("asset:///interactive_celebration.m4a")
            // Set the MediaItem on the player
            exoPlayer.setMediaItem(mediaItem)
        }
        player?.prepare()
        player?.playWhenReady = true
    }

    /**
     * Starts the countdown timer
     */
    fun startCountdown() {
        countdownTimer.start()
    }

    /**
     * Finishes this activity and lets InteractiveNavigator navigate onwards.
     * @param isMainCompleted passed on to InteractiveNavigator
     */
    fun navigateToNextInteractive(isMainCompleted: Boolean) {
        // The coroutine runs in this activity's lifecycleScope, so it is cancelled once the
        // finished activity is destroyed.
        finish()

        // Apply transition animation
        overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)

        // Call InteractiveNavigator to handle navigation
        lifecycleScope.launch {
            landingViewModel.navigateToNext(this@InteractiveBaseActivity, isMainCompleted)
        }
    }

    /**
     * Returns user to landing
     */
    fun returnToLanding() {
        // Navigate back to interactive landing
        val intent = Intent(this, InteractiveLandingActivity::class.java)
        // REORDER_TO_FRONT brings an existing landing instance forward instead of stacking a new
        // one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)
        startActivity(intent)
        // Clears timer, progress and current and next interactive, so the next session starts from
        // scratch.
        landingViewModel.sessionTimer.reset()
        landingViewModel.progress.clear()
        landingViewModel.currentInteractive = null
        landingViewModel.nextInteractive = null
        landingViewModel.isMainCompleted = false
        finish()
    }
}
