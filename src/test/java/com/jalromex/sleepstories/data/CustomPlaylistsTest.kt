/*
 * Exercises the custom-playlists repository against StubServer. Each test starts the server, the
 * data graph and two extra playlist definitions, signs in as a guest and loads the stories. It
 * then creates and updates a playlist and checks the story ids the playlist holds. tearDown stops
 * Koin first, then the server.
 */
package com.jalromex.sleepstories.data

import android.app.Application
import app.di2.CustomPlaylistRemoteDataSourceFactory
import app.di2.CustomPlaylistsRepositoryDefinition
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistDatasource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The custom-playlists repository as the app's Koin definitions build it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomPlaylistsTest {

    @Before
    fun setUp() {
        System.setProperty("stub.server.port", "0")
        StubServer.start()
        startDataKoin(RuntimeEnvironment.getApplication())
        // These are added after startDataKoin because loadKoinModules needs the running graph, and
        // the playlist repository resolves its dependencies from it.
        loadKoinModules(module {
            single<CustomPlaylistDatasource> { CustomPlaylistRemoteDataSourceFactory()(this, it) }
            single { CustomPlaylistsRepositoryDefinition()(this, it) }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    /** The repository joins the server's answer with the stories, which arrive on the main looper. */
    private fun <T : Any> await(single: io.reactivex.rxjava3.core.Single<T>): T {
        // Null means "not yet": T is non-null, so any success replaces it, and idleUntil fails
        // after its time limit if the Single never succeeds.
        var value: T? = null
        single.subscribe({ value = it }, { throw it })
        idleUntil { value != null }
        return value!!
    }

    @Test
    fun aPlaylistCreatedWithAStoryTakesTheTracksAddedToIt() {
        signInAsGuest()
        // Both content parts are loaded before the stories are requested, and the stories are then
        // picked out by id.
        koinGet<ContentStaticRepository>().load()
        koinGet<ContentDynamicRepository>().load()
        var stories: List<com.jalromex.sleepstories.data.model.story.Story>? = null
        koinGet<com.jalromex.sleepstories.data.content.ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idleUntil { stories != null }
        val owl = stories!!.single { it.id == "s1" }
        val playlists = koinGet<CustomPlaylistsRepository>()

        // A playlist created with one story holds exactly that story.
        val created = await(playlists.createPlaylistWithStory("Bedtime", owl))
        assertTrue(created.isSuccess)
        assertEquals(listOf("s1"), created.value.stories.map { it.id })

        // Updating with the ids s1 and s2 keeps the name and lists both stories in that order.
        val updated = await(playlists.updatePlaylistWithStories(created.value, listOf("s1", "s2")))
        assertTrue(updated.isSuccess)
        assertEquals("Bedtime", updated.value.name)
        assertEquals(listOf("s1", "s2"), updated.value.stories.map { it.id })
    }
}
