/*
 * Creates a playlist and checks three things on its add screen. Typing a query must narrow the
 * list, and tapping a found story must confirm the add on screen. Save must then finish the screen
 * and store the story on the server.
 */
package com.jalromex.sleepstories.library

import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddFavoritesToCustomPlaylistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new playlist's add-tracks screen: a search for tracks, a found story added and saved on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddTracksTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aTrackFoundBySearchIsAddedToThePlaylist() {
        val add = createPlaylist(follow(signIn("tracks@example.com", "bedtime1")), "Naptime")
        assertTrue(add is AddFavoritesToCustomPlaylistActivity)

        type(add, 0, "moon")
        idle()
        // A story that does not match the query must be gone once the search has settled.
        assertFalse(texts(add).toString(), "The Sleepy Owl" in texts(add))
        click(add, "Moon Boat")
        assertTrue(texts(add).toString(), "Added Moon Boat to Naptime" in texts(add))
        click(add, "Save")
        assertTrue(add.isFinishing)
        // Only the one added story may be in the saved playlist; single also fails unless exactly
        // one playlist on the server has this name.
        assertEquals(listOf("s2"), serverPlaylists().single { it.name == "Naptime" }.stories.map { it.id })
    }
}
