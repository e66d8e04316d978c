/*
 * Plays a story from the home, then pauses and resumes it with the player's play button. It checks
 * the controller's isPlaying each time, and checks that the position stays put while paused and
 * moves once resumed.
 */
package com.jalromex.sleepstories.player

import app.playback.MediaControllerAdapter
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The player's play button pauses and resumes, and the main screen's mini player shows what plays. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun pauseResumeAndTheMiniPlayer() {
        val (home, player) = playFromHome("controls@example.com")
        val controller = GlobalContext.get().get<MediaControllerAdapter>().mediaController!!
        assertTrue(controller.isPlaying)
        // The mini player on the main screen shows the story beside its home tile.
        assertEquals(texts(home).toString(), 2, texts(home).count { it == "The Sleepy Owl" })

        // The controls hide during playback, so each click on play pause comes after a tap that
        // shows them.
        tap(player)
        click(player, "play pause")
        assertFalse(controller.isPlaying)
        val paused = controller.currentPosition
        idle(2)
        // An unchanged position across idle(2) shows that the pause held.
        assertEquals(paused, controller.currentPosition)

        tap(player)
        click(player, "play pause")
        assertTrue(controller.isPlaying)
        idle(2)
        assertNotEquals(paused, controller.currentPosition)
    }
}
