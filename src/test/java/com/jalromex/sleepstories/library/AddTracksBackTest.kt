/*
 * Creates a playlist, searches by typing into the add screen, adds one found story and leaves with
 * back instead of Save. The test passes only if the screen finishes and the server's copy of the
 * playlist then holds exactly that story.
 */
package com.jalromex.sleepstories.library

import androidx.activity.ComponentActivity
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Back on the add-tracks screen saves the tracks added so far before the screen closes. */
@RunWith(RobolectricTestRunner::class)
class AddTracksBackTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun backSavesTheAddedTrack() {
        val add = createPlaylist(follow(signIn("tracksback@example.com", "bedtime1")), "Nightcap")
        type(add, 0, "moon")
        idle()
        click(add, "Moon Boat")
        assertTrue(texts(add).toString(), "Added Moon Boat to Nightcap" in texts(add))
        (add as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(add.isFinishing)
        assertEquals(listOf("s2"), serverPlaylists().single { it.name == "Nightcap" }.stories.map { it.id })
    }
}
