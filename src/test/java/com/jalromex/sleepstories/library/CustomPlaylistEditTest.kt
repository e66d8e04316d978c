/*
 * Walks the create flow from the library tab. It switches the bottom bar to the library, opens My
 * playlists and checks the empty state, then opens the create screen. A first tap on Create
 * playlist with no name typed must show the invalid-name toast. After a name is typed, the second
 * tap must finish the screen and leave that one playlist on the server.
 */
package com.jalromex.sleepstories.library

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.start.find
import com.jalromex.sleepstories.start.views
import com.jalromex.sleepstories.start.composeTexts
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A custom playlist made from the library tab's create button; the stand-in server keeps it. */
@RunWith(RobolectricTestRunner::class)
class CustomPlaylistEditTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPlaylistMadeFromTheLibraryIsKept() {
        val main = follow(signIn("maker@example.com", "bedtime1"))
        // Setting the selected item id switches tab without a tap; the idle lets the switch take
        // effect before texts are read.
        find(main.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.library_tab_navigation
        idle()
        // With none made yet, "My playlists" shows its empty state, not its loading text.
        click(main, "My playlists")
        // Only Compose views that are shown count, so texts of pages not on screen are left out of
        // the check.
        val shown = views(main.window.decorView, ComposeView::class.java).filter { it.isShown }.flatMap { composeTexts(it) }
        assertTrue(shown.toString(), "You have no playlists yet" in shown && "Fetching your playlists" !in shown)

        click(main, "Create a custom playlist")
        val create = follow(main)
        tapView(create, "Create playlist")
        // The app's toasts show their text in a view of their own.
        assertEquals("Custom playlist name invalid", find(ShadowToast.getLatestToast().view!!, TextView::class.java)!!.text.toString())
        type(create, 0, "Naptime")
        tapView(create, "Create playlist")
        assertTrue(create.isFinishing)
        // The list must hold only this playlist, which also shows that the nameless first attempt
        // created nothing.
        assertEquals(listOf("Naptime"), serverPlaylists().map { it.name })
    }
}
