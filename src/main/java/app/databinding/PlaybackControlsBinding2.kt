/*
 * Binds playback controls (play/pause, replay and cover image) to a nullable position, two
 * booleans and a PlaylistDetailsViewModel. Each setter stores its value and sets one dirty bit
 * under the lock. h(), called at the end of init, replaces the flags with 0x10 so the first c()
 * runs every block. c() applies only the parts whose own bit or the initial bit is set, and
 * attaches three ClickCallbacks once. onClick reads playbackState at click time and does nothing
 * when it is null.
 */
package app.databinding

import k5.i

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickCallback
import com.jalromex.sleepstories.shared.ui.PlayPauseComponent
import com.jalromex.sleepstories.ui.playback.shared.ReplayButton
import app.playlist.details.PlaylistDetailsViewModel
import extensions.VisibilityBindingAdapters

import androidx.databinding.DataBindingComponent
public class PlaybackControlsBinding2 private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : PlaybackControlsBinding(c, view, bindings[2] as PlayPauseComponent, bindings[3] as ReplayButton,
        bindings[1] as AppCompatImageView), ClickCallback.Listener {

    /**
     * Four slots: 0 is the root, 1 the cover image, 2 the play/pause button and 3 the replay
     * button.
     */
    public constructor(c: DataBindingComponent?, view: View) : this(c, view, k5.e_2.j(c, view, 4, null, null))

    // Dirty flag bits: 0x1 position, 0x2 playing, 0x4 loading, 0x8 playbackState, 0x10 initial binding
    @JvmField
    public var mDirtyFlags: Long = -1L

    public val callbackThree: ClickCallback

    public val callbackOne: ClickCallback

    public val callbackTwo: ClickCallback

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        playPauseButton.setTag(null)
        replayButton.setTag(null)
        coverImage.setTag(null)
        n(view)
        callbackThree = ClickCallback(this, 3)
        callbackOne = ClickCallback(this, 1)
        callbackTwo = ClickCallback(this, 2)
        // Overwrites the -1 set at declaration with only the initial bit 0x10.
        h()
    }

    public override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 1L
        }
        b()
        this.l()
    }

    public override fun setPlaying(playing: Boolean) {
        this.playing = playing
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 2L
        }
        b()
        this.l()
    }

    public override fun setLoading(loading: Boolean) {
        this.loading = loading
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 4L
        }
        b()
        this.l()
    }

    public override fun setPlaybackState(playbackState: PlaylistDetailsViewModel?) {
        this.playbackState = playbackState
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 8L
        }
        b()
        this.l()
    }

    public override fun g(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun h() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        l()
    }

    public override fun c() {
        var flags: Long
        synchronized(this) {
            // localize instance field to read it once
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val position: Int? = position
        val playing: Boolean = playing
        val loading: Boolean = loading
        // 0x11 is position plus initial; for example, on the first pass with a null position,
        // setPlayState receives 0.
        val positionFlags: Long = 0x11L and flags
        var playingJavaLangObjectNotnull_2: Boolean = false
        val positionSafeUnbox_1: Int = if (positionFlags != 0L && position != null) position else 0
        // 0x12 is playing plus initial; the cover image's visibility is set from !playing.
        val playingFlags: Long = 0x12L and flags
        if (playingFlags != 0L) {
            playingJavaLangObjectNotnull_2 = !playing
        }
        // 0x14 is loading plus initial; loading alone decides the replay button's icon.
        val loadingFlags: Long = 0x14L and flags
        // Play/pause maps to callback 2, replay to 3 and the cover image to 1.
        if ((flags and 0x10L) != 0L) {
            playPauseButton.setOnClickListener(callbackTwo)
            replayButton.setOnClickListener(callbackThree)
            coverImage.setOnClickListener(callbackOne)
        }
        if (positionFlags != 0L) {
            playPauseButton.setPlayState(positionSafeUnbox_1)
        }
        if (loadingFlags != 0L) {
            replayButton.updateIcon(loading)
        }
        if (playingFlags != 0L) {
            VisibilityBindingAdapters.setVisible(coverImage, playingJavaLangObjectNotnull_2)
        }
    }

    public override fun onClick(sourceView: View?, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val playbackState: PlaylistDetailsViewModel? = playbackState
                if (playbackState != null) {
                    // Posts the playlist name, or an empty string when there is no playlist or no
                    // name, together with the playlist id, which may be null.
                    playbackState.titleEvent.i(Pair(playbackState.playlist?.name.orEmpty(), playbackState.playlist?.id))
                }
            }

            2 -> {
                val playbackState: PlaylistDetailsViewModel? = playbackState
                if (playbackState != null) {
                    val playlist = playbackState.playlist
                    if (playlist != null) {
                        val stories = playlist.stories
                        if (stories != null) {
                            // fall back to the first track when the current index is out of range
                            val currentTrackIndex = playbackState.currentTrackIndex
                            // Examples with 3 stories: index 2 stays 2, while 5 or -1 becomes 0;
                            // index 0 takes the else branch and stays 0.
                            val index: Int = if (currentTrackIndex > 0 && currentTrackIndex < stories.size) {
                                playbackState.currentTrackIndex
                            } else {
                                0
                            }
                            // onTrackSelected(index, false) is called only when to.u_2.P returns
                            // non-null for this index and list.
                            if (to.u_2.P(index, stories) != null) {
                                playbackState.onTrackSelected(index, false)
                                return
                            }
                        }
                    }
                }
            }

            3 -> {
                val loading: Boolean = loading
                val playbackState: PlaylistDetailsViewModel? = playbackState
                if (playbackState != null) {
                    // Toggles from the current loading value: true posts false and keeps repeat
                    // mode 0, while false posts true and sets repeat mode 2.
                    var repeatMode: Int = 0
                    val loadingEvent = playbackState.loadingEvent
                    if (loading) {
                        loadingEvent.i(false)
                    } else {
                        loadingEvent.i(true)
                        repeatMode = 2
                    }
                    // The loading event is posted even when mediaController is null; only the
                    // repeat-mode change is skipped.
                    val player = playbackState.mediaPlayerController.mediaController
                    if (player != null) {
                        player.setRepeatMode(repeatMode)
                        return
                    }
                }
            }

            else -> {}
        }
    }
}
