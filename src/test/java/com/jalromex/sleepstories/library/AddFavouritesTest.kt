/*
 * Seeds a favourite through the app's own repositories, then creates a playlist and checks the
 * order of the add screen's sections and what the server stores after saving. The stories are
 * fetched first because addToFavorites takes a Story object. The idle calls run the main looper so
 * each subscription delivers before the next step reads its result.
 */
package com.jalromex.sleepstories.library

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new playlist's add-favourites screen lists the profile's favourite; tapped and saved, the stand-in holds it. */
@RunWith(RobolectricTestRunner::class)
class AddFavouritesTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aFavouriteIsAddedToANewPlaylist() {
        val main = follow(signIn("favadder@example.com", "bedtime1"))
        var stories: List<Story>? = null
        // stories stays null until this subscription delivers; the !! below fails at once if two
        // idle steps were not enough.
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idle(2)
        koinGet<FavoritesRepository>().addToFavorites(stories!!.first { it.id == "s3" }).subscribe({}, { throw it })
        idle()

        val add = createPlaylist(main, "Rainy")
        val shown = texts(add)
        // The favourites come first, before the suggested tracks.
        assertTrue(shown.toString(), shown.indexOf("My favorites") < shown.indexOf("Rain on the Roof"))
        assertTrue(shown.toString(), shown.indexOf("Rain on the Roof") < shown.indexOf("Playlists for you"))
        click(add, "Rain on the Roof")
        click(add, "Save")
        assertTrue(add.isFinishing)
        // serverPlaylists reloads the cache first, so this checks what the server saved rather
        // than what the screen shows.
        assertEquals(listOf("s3"), serverPlaylists().single { it.name == "Rainy" }.stories.map { it.id })
    }
}
