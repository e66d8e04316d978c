package com.jalromex.sleepstories.player

import android.app.Activity
import android.content.ComponentName
import android.media.MediaFormat
import android.os.SystemClock
import android.view.MotionEvent
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.playbackService
import com.jalromex.sleepstories.start.signIn
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The host's decoder for PCM audio, as a device has one (Robolectric's host lists no codecs): the
 * stand-in server's story audio is PCM WAV, which the player hands to a raw-audio decoder.
 */
internal fun rawAudioDecoder() {
    val name = "c2.android.raw.decoder"
    ShadowMediaCodecList.addCodec(
        MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/raw") }).build()
        ).build()
    )
    ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
}

/**
 * Signs in as [email], taps [story] on the home and (with [play]) the player's play button, as a
 * user does, and lets each start of the playback service reach it. Returns the home and the player.
 */
internal fun playFromHome(email: String, story: String = "The Sleepy Owl", play: Boolean = true): Pair<Activity, Activity> {
    rawAudioDecoder()
    val home = follow(signIn(email, "bedtime1"))
    idle(5)
    click(home, story)
    val player = follow(home)
    idle(5)
    if (play) {
        click(player, "play pause")
        idle(5)
    }
    return home to player
}

/**
 * Taps the upper middle of [activity]'s screen, as a user does to show the player's controls again
 * (they hide while playing, six seconds after the last tap).
 */
internal fun tap(activity: Activity) {
    val view = activity.window.decorView
    val x = view.width / 2f
    val y = view.height / 4f
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle(1)
}
