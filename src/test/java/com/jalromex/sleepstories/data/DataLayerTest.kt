/*
 * Tests the account, content and favourites repositories built by startDataKoin against
 * StubServer, with a new graph and server for each test. Each test signs in as a guest first, and
 * loadContent loads both content parts and waits on the main looper for the joined stories.
 * Together the tests cover the account surviving a restart, the static and dynamic parts joining
 * by id, favouriting notifying listeners and toggling, and a failed favourite leaving the story
 * untouched.
 */
package com.jalromex.sleepstories.data

import android.app.Application
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.filters.AccountCache
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.story.Story
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The account, content and favourites repositories as the app's Koin definitions build them,
 * against the stand-in server on localhost.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    @Before
    fun setUp() {
        System.setProperty("stub.server.port", "0")
        StubServer.start()
        startDataKoin(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    /**
     * Loads the static part, then the dynamic part, and waits for the joined list. Called again
     * after a change, it returns a new list that reflects the stored state, which the favourite
     * test relies on.
     */
    private fun loadContent(): List<Story> {
        koinGet<ContentStaticRepository>().load()
        koinGet<ContentDynamicRepository>().load()
        var stories: List<Story>? = null
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idleUntil { stories != null }
        return stories!!
    }

    @Test
    fun accountIsCachedAndReadBackAfterARestart() {
        val guest = signInAsGuest()
        koinGet<AccountCachingRepository>().load()
        // The account must reach LOADED before the restart, because the restarted graph has only
        // the device copy to read.
        idleUntil { koinGet<AccountCachingRepository>().state == com.jalromex.sleepstories.data.filters.State.LOADED }

        // A restart with the server gone: the account comes from the device.
        stopKoin()
        // stopKoin has dropped every single, so the new graph builds new repositories over the
        // same preferences file. With the server stopped as well, only stored data can answer.
        StubServer.stop()
        startDataKoin(RuntimeEnvironment.getApplication())
        val repository = koinGet<AccountCachingRepository>()
        repository.load()
        var cache: AccountCache? = null
        repository.account.subscribe({ cache = it }, { throw it })
        idleUntil { cache != null }

        assertEquals(guest.email, cache!!.accountResponse?.userResponse?.email)
    }

    @Test
    fun contentFromTheServerJoinsStaticAndDynamicPartsById() {
        signInAsGuest()

        val stories = loadContent()

        // Names come from the static part, the lock from the dynamic part of the same id.
        val owl = stories.single { it.id == "s1" }
        val boat = stories.single { it.id == "s2" }
        assertEquals("The Sleepy Owl", owl.name)
        assertEquals(false, owl.isLocked)
        assertEquals("Moon Boat", boat.name)
        assertEquals(true, boat.isLocked)
    }

    @Test
    fun aFavouriteSetThroughTheRepositoryShowsInTheFavouritesListeners() {
        signInAsGuest()
        val story = loadContent().single { it.id == "s2" }
        val favorites = koinGet<FavoritesRepository>()
        // Counts successful reloads; load-started events are ignored.
        var heard = 0
        favorites.addOnFavoritesUpdatedListener(object : OnFavoritesReloadedListener {
            override fun onFavoritesLoadStarted() {}
            override fun onFavoritesLoadSuccess() { heard++ }
        })
        // As the application registers it, the content listens too.
        favorites.addOnFavoritesUpdatedListener(koinGet<ContentDynamicRepository>())

        // blockingGet waits on this thread for the server's answer.
        val result = favorites.addToFavorites(story).blockingGet()

        assertTrue(result.isSuccess && result.value == true)
        assertEquals(1, heard)
        assertEquals(listOf("s2"), koinGet<FavoritesStorageDataSource>().getFavoritesResponse()?.storyIds)
        // Reloading the content shows the story as favourited, which depends on the content
        // repository having been registered as a listener above.
        assertTrue(loadContent().single { it.id == "s2" }.isFavorited)
    }

    // Rules the favourites job rests on.

    @Test
    fun favouritingAStoryAgainRemovesItAsTheServerToggles() {
        signInAsGuest()
        val story = loadContent().single { it.id == "s1" }
        val favorites = koinGet<FavoritesRepository>()
        favorites.addToFavorites(story).blockingGet()

        // Favouriting the same story a second time returns the value false, meaning it is no
        // longer a favourite, and the stored id list becomes empty rather than null.
        val second = favorites.addToFavorites(story).blockingGet()

        assertTrue(second.isSuccess && second.value == false)
        assertEquals(emptyList<String>(), koinGet<FavoritesStorageDataSource>().getFavoritesResponse()?.storyIds)
    }

    @Test
    fun aFavouriteThatCannotReachTheServerFailsAndChangesNothing() {
        signInAsGuest()
        val story = loadContent().single { it.id == "s1" }
        // The server is stopped after the content has loaded, so only the favourite call itself
        // fails.
        StubServer.stop()

        val result = koinGet<FavoritesRepository>().addToFavorites(story).blockingGet()

        assertTrue(!result.isSuccess && result.error != null)
        // The story object already handed out keeps isFavorited false.
        assertEquals(false, story.isFavorited)
    }
}
