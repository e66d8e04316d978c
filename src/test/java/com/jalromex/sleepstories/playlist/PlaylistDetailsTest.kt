package com.jalromex.sleepstories.playlist

import androidx.appcompat.app.AppCompatActivity
import app.home.ActionHomeToPlaylistViewer
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.idleUntil
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.data.signInAsGuest
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.launchApp
import com.jalromex.sleepstories.start.views
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A recommended playlist's details screen, opened with the arguments the home screen's action
 * gives it, its view model from the app's Koin modules, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailsTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aRecommendedPlaylistShowsItsStories() {
        launchApp()
        signInAsGuest()
        koinGet<ContentStaticRepository>().load()
        koinGet<ContentDynamicRepository>().load()
        koinGet<RecommendedPlaylistRepository>().load()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PlaylistDetailsFragment().apply { arguments = ActionHomeToPlaylistViewer("p1", null).a() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The playlist arrives from the repository off the main thread; its two rows then show.
        idleUntil { fragment.binding.playlistRecycler.childCount == 2 }

        val shown = views(fragment.binding.playlistRecycler, TextView::class.java).map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("The Sleepy Owl", "Rain on the Roof")))
    }
}
