package com.jalromex.sleepstories.player

import android.content.ComponentName
import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.playbackService
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A story tapped on the home screen opens the player, and the playback service plays it. */
@RunWith(RobolectricTestRunner::class)
class PlayStoryTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun tappingTheSleepyOwlPlaysIt() {
        val home = follow(signIn("listener@example.com", "bedtime1"))
        idle(5)
        click(home, "The Sleepy Owl")
        val player = follow(home)
        idle(5)

        assertTrue(player.javaClass.name, player is PlayerActivity)
        click(player, "play pause")
        // The player starts the playback service with the story; each start reaches the service.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.filter { it.component == ComponentName(player, MediaPlaybackService::class.java) }
            .forEachIndexed { i, start -> playbackService.onStartCommand(start, 0, i + 1) }
        idle(5)

        // The stand-in server serves no audio files, so the player is asked to play but can't load.
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        assertEquals("The Sleepy Owl", controller.currentMediaItem?.mediaMetadata?.title.toString())
        assertTrue(controller.playWhenReady)
    }
}
