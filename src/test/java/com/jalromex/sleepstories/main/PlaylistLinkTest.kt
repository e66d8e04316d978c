package com.jalromex.sleepstories.main

import android.view.View
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A playlist link of the app's scheme opens the playlist's details (a class of its own beside
 * `DeepLinkTest`: the app keeps its state in statics, one start a JVM).
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistLinkTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPlaylistLinkOpensItsDetails() {
        follow(signIn("playlistlink@example.com", "bedtime1"))
        val shown = follow(start(view("moshitwilightapp://playlist/p2")))
        idle(5)

        // The rental's details, its stories behind the unlock offer.
        assertTrue(shown.javaClass.name, shown is MainActivity)
        val details = (shown as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<PlaylistDetailsFragment>().single()
        assertEquals(View.GONE, details.binding.playlistRecycler.visibility)
        val unlock = shown.getString(R.string.playlist_iap_unlock_text, shown.resources.getQuantityString(R.plurals.days, 7, 7), "- $2.99")
        assertTrue(texts(shown).toString(), unlock in texts(shown))
    }
}
