package com.jalromex.sleepstories.player

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.library.openPlaylistForYou
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.playbackService
import com.jalromex.sleepstories.start.runStartedServices
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.subscription.clickView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A track picked in a playlist's details (opened from its tile on the library's "Playlists for
 * you") hands the whole playlist to the playback service, which plays it from that track; the
 * media session's next and previous move the service's player between the playlist's tracks.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistQueueTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPickedTrackPlaysItsPlaylist() {
        rawAudioDecoder()
        val main = follow(signIn("queue@example.com", "bedtime1")) as FragmentActivity
        openPlaylistForYou(main, "Wind down")
        clickView(main, "Rain on the Roof")

        // Checked as soon as the queue reaches the session: the host plays the stand-in's tone
        // faster than real time.
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        poll { controller.mediaItemCount > 0 }
        assertEquals(listOf("s1", "s3"), (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId })
        assertEquals("Rain on the Roof", controller.currentMediaItem?.mediaMetadata?.title.toString())

        // Next and previous, as a headset or the notification sends them through the session:
        // paused first, as the host's fast playing moves on by itself (and at the playlist's end
        // the service rewinds to its first track), so the skips start from wherever it paused.
        controller.pause()
        val player = playbackService.currentPlayer!!
        poll { !player.playWhenReady && player.playbackState == Player.STATE_READY }
        val paused = player.currentMediaItem!!.mediaId
        val other = if (paused == "s1") "s3" else "s1"
        if (paused == "s1") controller.seekToNextMediaItem() else controller.seekToPreviousMediaItem()
        poll { playbackService.getCurrentStory()?.id == other }
        assertEquals(other, playbackService.getCurrentStory()?.id)
        if (paused == "s1") controller.seekToPreviousMediaItem() else controller.seekToNextMediaItem()
        poll { playbackService.getCurrentStory()?.id == paused }
        assertEquals(paused, playbackService.getCurrentStory()?.id)
    }

    /** Runs the looper and the started services until [done], for at most ten seconds. */
    private fun poll(done: () -> Boolean) {
        var polls = 0
        while (!done() && polls++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runStartedServices()
            Thread.sleep(30)
        }
    }
}
