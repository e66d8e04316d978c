package com.jalromex.sleepstories.player

import androidx.media3.common.Player
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A story tapped on the home screen opens the player, and the playback service plays its audio. */
@RunWith(RobolectricTestRunner::class)
class PlayStoryTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun tappingTheSleepyOwlPlaysIt() {
        val (_, player) = playFromHome("listener@example.com")
        assertTrue(player.javaClass.name, player is PlayerActivity)

        // The stand-in server serves the story's audio: the player loads it, plays, and moves on.
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        assertEquals("The Sleepy Owl", controller.currentMediaItem?.mediaMetadata?.title.toString())
        assertEquals(Player.STATE_READY, controller.playbackState)
        assertTrue(controller.isPlaying)
        val position = controller.currentPosition
        idle(3)
        assertNotEquals(position, controller.currentPosition)
    }
}
