/*
 * Seeds one playlist and one favourite through the app's repositories, then opens the library tab.
 * It checks the tab's four page labels, the playlist's name on My playlists and the favourite's
 * name in the favourites list. Stories are fetched first because both seeding calls take Story
 * objects. The cache is then marked stale so the library reloads and shows the new playlist
 * instead of an earlier cached copy.
 */
package com.jalromex.sleepstories.library

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.viewTexts
import com.jalromex.sleepstories.start.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions4.StoryAdapter
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library tab of the bottom bar and its pages, for a profile that has a playlist and a favourite. */
@RunWith(RobolectricTestRunner::class)
class LibraryTabTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theLibraryPagesShowTheProfilesPlaylistsAndFavourites() {
        val main = follow(signIn("library@example.com", "bedtime1"))
        var stories: List<Story>? = null
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idle(2)
        // Both seeding subscriptions start before a single idle, so they complete together;
        // neither depends on the other.
        koinGet<CustomPlaylistsRepository>().createPlaylistWithStory("Bedtime", stories!!.first { it.id == "s1" }).subscribe({}, { throw it })
        koinGet<FavoritesRepository>().addToFavorites(stories!!.first { it.id == "s3" }).subscribe({}, { throw it })
        idle()
        koinGet<CustomPlaylistsCacheRepository>().markCacheStaleAndReload()

        find(main.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.library_tab_navigation
        idle()
        val tabs = texts(main)
        assertTrue(tabs.toString(), tabs.containsAll(listOf("Playlists for you", "My playlists", "My favorites", "Downloads")))

        click(main, "My playlists")
        // The name may be drawn by classic views or by Compose, so both text sources are joined
        // before the check.
        assertTrue(viewTexts(main.window.decorView).toString() + texts(main), "Bedtime" in viewTexts(main.window.decorView) + texts(main))

        click(main, "My favorites")
        // The favourites page lists the profile's favourite (its tile's drawing is not measured here).
        val favourites = find(main.window.decorView, RecyclerView::class.java) { it.isShown && it.adapter is StoryAdapter }!!
        assertEquals(listOf("Rain on the Roof"), (favourites.adapter as StoryAdapter).stories.map { it.name })
    }
}
