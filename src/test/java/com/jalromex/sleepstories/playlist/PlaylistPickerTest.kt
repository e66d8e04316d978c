/*
 * Signs in and loads every story through ContentRepository. It creates a custom playlist named
 * Bedtime holding story s1, then makes CustomPlaylistsCacheRepository reload so the picker can
 * list it. Next it opens CreatePlaylistMainActivity for story s2, taps Bedtime, and expects the
 * activity to finish with a toast naming the story and the playlist.
 */
package com.jalromex.sleepstories.playlist

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Adding a story to one of the user's custom playlists through the playlist picker. */
@RunWith(RobolectricTestRunner::class)
class PlaylistPickerTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPickedPlaylistGetsTheStory() {
        follow(signIn("sleeper@example.com", "bedtime1"))
        var stories: List<Story>? = null
        koinGet<ContentRepository>().getAllStories().subscribe({ stories = it }, { throw it })
        idle(2)
        // stories!! fails here if the list did not arrive during idle(2), and first throws if no
        // story has id s1.
        koinGet<CustomPlaylistsRepository>().createPlaylistWithStory("Bedtime", stories!!.first { it.id == "s1" })
            .subscribe({}, { throw it })
        idle()
        // Reloads the playlists after the creation so the picker started below lists Bedtime among
        // the user's playlists.
        koinGet<CustomPlaylistsCacheRepository>().markCacheStaleAndReload()
        idle()
        // s2 is a different story from the s1 already in Bedtime, so the pick adds a new story to
        // the playlist.
        val story = stories!!.first { it.id == "s2" }

        val picker = start(CreatePlaylistMainActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), story))
        assertTrue(texts(picker).toString(), "Bedtime" in texts(picker))
        click(picker, "Bedtime")
        idle()

        // Finishing shows the picker closed itself after the add, and the toast text then names
        // both the story and the playlist.
        assertTrue(picker.isFinishing)
        assertEquals("${story.name} added to Bedtime", ShadowToast.getTextOfLatestToast())
    }
}
