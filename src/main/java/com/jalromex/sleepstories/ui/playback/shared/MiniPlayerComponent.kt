/*
 * Shows a mini player bar that slides up and fades in while a story is buffering, playing or
 * paused, and slides down and fades out when playback ends, goes idle or is unknown.
 * handlePlaybackState is the entry point: it maps the player state to a control state, starts or
 * stops a one-second ticker that calls updateProgress, and then calls show or hide. updateProgress
 * turns a playback position into a fraction held in Compose state, which the embedded
 * PlaybackControl reads. isShown and isVisibleNow together decide whether show and hide animate,
 * and saved instance state carries them, the bound story and the position across recreation.
 */
package com.jalromex.sleepstories.ui.playback.shared

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import app.databinding.StoryItemBinding2
import app.download.MiniPlayerContext
import app.download.PlaybackListener
import app.navigation3.MiniPlayerPlaybackData
import app.navigation3.component1
import app.navigation3.component2
import app.playback.PlayerState
import app.ui.components.PlaybackControl
import app.ui.components.PlaybackState

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class MiniPlayerComponent : ConstraintLayout,
    ViewTreeObserver.OnGlobalLayoutListener,
    Animator.AnimatorListener {

    /**
     * Whether the bar is meant to be on screen; it starts true so the first hide from
     * onGlobalLayout runs instead of returning early.
     */
    private var isShown = true
    /**
     * Set only from restored state; when true it lets show run even though isShown is already
     * true, and onGlobalLayout shows instead of hiding. show and hide both reset it to false.
     */
    private var isVisibleNow = false
    /**
     * Measured height from onGlobalLayout, which hide uses as translationY to move the bar down by
     * its full height.
     */
    private var height = 0f
    private var binding: StoryItemBinding2
    private var storyLength = 0L
    private var currentPlaybackPositionMillis = 0L
    /**
     * Elapsed-realtime moment at which playback would have been at position zero; updateProgress
     * subtracts it from the clock while playing.
     */
    private var startTimeMillis = 0L
    private var playbackSubscription: Disposable? = null
    /**
     * Held as Compose state so the composition that reads it redraws PlaybackControl when the
     * value changes.
     */
    private val playStateComposeState = mutableStateOf(PlaybackState.PAUSED)
    private val timePlayedLockedStoryState = mutableFloatStateOf(0.0f)

    var actionListener: PlaybackListener? = null
        set(listener) {
            field = listener
            binding.setViewModel(listener)
        }

    private fun getPlayState() = playStateComposeState.value
    private fun getProgress() = timePlayedLockedStoryState.floatValue
    private fun setPlayState(value: PlaybackState) {
        playStateComposeState.value = value
    }

    private fun setProgress(value: Float) {
        timePlayedLockedStoryState.floatValue = value
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_mini_player,
            this,
            true
        )

        // Starts invisible; the first global layout measures the height and then runs hide, which
        // moves the bar off its own position.
        this.visibility = View.INVISIBLE
        viewTreeObserver.addOnGlobalLayoutListener(this)

        binding.container.setOnTouchListener(MiniPlayerContext(context, this))

        val composeView = binding.player
        // Disposes the composition when the view leaves the window, just as onDetachedFromWindow
        // drops the ticker.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeView.setContent {
            PlaybackControl(
                Modifier,
                getPlayState(),
                getProgress(),
                ringColor = Color(0xFFB6ABFE),
                strokeWidth = 4.dp,
                size = 44.dp
            ) {
                // Forwards to onStop2 on the current listener and does nothing if none is set.
                actionListener?.onStop2()
            }
        }
    }

    /**
     * Only hide() registers this listener, so after sliding out the view becomes INVISIBLE with
     * alpha 0 and moved down by its height, unless show() was called meanwhile.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        if (!isShown) {
            this.visibility = View.INVISIBLE
        }
    }

    /**
     * Brings visibility back if an animation is cancelled, so a cut-off hide doesn't leave the bar
     * invisible.
     */
    override fun onAnimationCancel(animation: Animator) {
        this.visibility = View.VISIBLE
    }

    /**
     * Same check as the two-argument overload, for callers that omit the reverse flag.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!isShown) {
            this.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun isShown(): Boolean {
        return isShown
    }

    fun hide() {
        // Returns early if the bar is already hidden and no restored visibility is pending, so
        // repeated hide calls do nothing.
        if (!isShown && !isVisibleNow) {
            return
        }

        val animatorSet = AnimatorSet()
        // Fades from the current alpha rather than from 1, so a hide that starts mid-show
        // continues from where the fade stands.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, "translationY", height),
            ObjectAnimator.ofFloat(this, "alpha", this.alpha, 0f)
        )
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.duration = 400
        animatorSet.removeAllListeners()
        animatorSet.addListener(this)
        animatorSet.start()

        // Flags change right after start, so the end listener's isShown check sees whichever of
        // show or hide was called last.
        isVisibleNow = false
        isShown = false
    }

    fun show() {
        // Returns early when the bar is already shown and no restored visibility is pending; after
        // a restore, isVisibleNow is true, so the bar animates in again.
        if (isShown && !isVisibleNow) {
            return
        }

        // Resets alpha first so the fade always starts fully transparent; no end listener is
        // attached because visibility is set here.
        this.alpha = 0f
        this.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, "translationY", 0f),
            ObjectAnimator.ofFloat(this, "alpha", this.alpha, 1f)
        )
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.duration = 400
        animatorSet.start()

        isVisibleNow = false
        isShown = true
    }

    fun updateProgress(durationMillis: Long, elapsedTimeMillis: Long?) {
        // While playing, the position comes from the clock: if startTimeMillis was set 30000 ms in
        // the past, millis is 30000 and grows with each tick.
        var millis = SystemClock.elapsedRealtime() - startTimeMillis
        if (elapsedTimeMillis != null) {
            millis = elapsedTimeMillis
        }

        currentPlaybackPositionMillis = millis

        val story = binding.story
        if (story != null) {
            // Locked stories only play a preview, so progress is counted from the preview start
            val animationPercentage = if (durationMillis > 0) {
                (if (story.isLocked == true) {
                    millis - story.previewStartOffsetMillis?.toFloat()!!
                } else millis.toFloat()) / durationMillis
            } else {
                0f
            }

            setProgress(animationPercentage)
        }
        // Invalidates even when no story is bound, so the control still redraws.
        binding.player.invalidate()
    }

    fun bindStory(story: Story?, elapsedMillis: Long) {
        story ?: return
        var currentStory = story
        var elapsedTime: Long? = elapsedMillis
        binding.setStory(currentStory)

        storyLength = currentStory.length
        // Passes the full length and a fixed position, so progress stays put until a playback
        // state update arrives.
        updateProgress(storyLength, elapsedTime)
        // Text and progress are already bound at this point; only the image load is skipped when
        // isContentAndNotDestroyed rejects the container's context.
        if (!isContentAndNotDestroyed(binding.container.context)) {
            return
        }
        binding.image.loadStoryImageWithFallback(currentStory.tileUrl)
    }

    fun handlePlaybackState(data: MiniPlayerPlaybackData?) {
        data ?: return
        val (playbackPosition, playerState) = data
        // Locked stories use previewLength; a missing story or length becomes 0 below, which
        // yields zero progress.
        val length = if (binding.story?.isLocked == true) {
            binding.story?.previewLength
        } else {
            binding.story?.length
        }
        when (playerState) {
            PlayerState.BUFFERING -> {
                setPlayState(PlaybackState.LOADING)
                show()
            }

            PlayerState.PLAYING -> {
                setPlayState(PlaybackState.PLAYING)
                // Disposes any earlier ticker first so repeated PLAYING events never leave two
                // tickers running.
                playbackSubscription?.dispose()
                // Back-dates the start so that clock minus start equals the reported position; for
                // example, position 20000 gives millis 20000 right away.
                startTimeMillis = SystemClock.elapsedRealtime() - playbackPosition
                updateProgress(length ?: 0, null)

                // Ticks on the main thread because updateProgress touches views and Compose state.
                playbackSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateProgress(length ?: 0, null)
                    }
                show()
            }

            PlayerState.PAUSED -> {
                setPlayState(PlaybackState.PAUSED)
                playbackSubscription?.dispose()
                // Passing the position freezes progress at the paused point instead of following
                // the clock.
                updateProgress(length ?: 0, playbackPosition)
                show()
            }

            PlayerState.ENDED, PlayerState.UNKNOWN, PlayerState.IDLE -> {
                setPlayState(PlaybackState.PAUSED)
                playbackSubscription?.dispose()
                hide()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the ticker so it no longer updates a detached view.
        playbackSubscription?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        // Runs after the first layout, when the height that hide needs has been measured.
        height = measuredHeight.toFloat()
        if (isVisibleNow) {
            show()
        } else {
            hide()
        }
        // Removed after the first call so later layouts don't show or hide the bar again.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(
            "component_state",
            super.onSaveInstanceState()
        )
        // isShown is saved under this key and read back into isVisibleNow, so a bar that was shown
        // is shown again after the first layout.
        bundle.putBoolean("currently_playing_ref", isShown)
        bundle.putParcelable("story_state", binding.story)
        bundle.putLong("elapsed_millis_ref", currentPlaybackPositionMillis)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            isVisibleNow = state.getBoolean("currently_playing_ref", false)
            val componentState =
                state.getParcelable<Parcelable>("component_state")
            val storyData =
                state.getParcelable<Story>("story_state")
            currentPlaybackPositionMillis = state.getLong("elapsed_millis_ref")

            // Rebinds the saved story at the saved position before the superclass restores its
            // nested state; if no story was saved, bindStory does nothing.
            bindStory(storyData, currentPlaybackPositionMillis)
            super.onRestoreInstanceState(componentState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
