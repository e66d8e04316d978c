/*
 * Signs in to an account whose backend holds two child profiles and walks from the home screen,
 * through the play tab's landing, to the profile selection. There it checks that both names are
 * listed and that a tile is tall enough to hold a picture and a name. Choosing the second profile
 * closes the selection. A fresh start of the app must then greet that profile, so the choice has
 * to outlive the activity. One StubBackend class rule serves every test in the class.
 */
package com.jalromex.sleepstories.profiles

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.startAgain
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An account with two children: the profile selection lists both, and the one chosen is kept. */
@RunWith(RobolectricTestRunner::class)
class SelectProfileTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theChosenProfileIsKeptOverARestart() {
        val home = signInWithProfiles("two@example.com", "Mia", "Leo")
        idle(3)
        // The greeting names the first profile, the one the account was made with; the texts on
        // screen become the failure message, so a miss shows what was there.
        assertTrue(texts(home).toString(), "Hey Mia" in texts(home))
        // The games' landing (the play tab) opens the profile selection from its profile icon.
        home.findViewById<View>(R.id.content_play_tab_navigation)!!.performClick()
        idle(2)
        val landing = follow(home)
        idle(5)
        click(landing, "Profile icon")
        val select = follow(landing)
        idle(3)
        assertEquals(ProfilesActivity::class.java, select.javaClass)
        assertTrue(texts(select).toString(), texts(select).containsAll(listOf("Mia", "Leo")))
        // A tile (the clickable around a name) holds its picture and name, far taller than 10dp.
        var tile: SemanticsNode? = nodes(select.window.decorView).first { "Mia" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Walks up from the text node to the nearest ancestor that carries an OnClick action; if
        // no ancestor has one, the loop ends at null and the !! on the next line fails.
        while (tile != null && SemanticsActions.OnClick !in tile.config) tile = tile.parent
        // Bounds are in pixels, so 40 is scaled by density: at density 2.0 the tile must be more
        // than 80px high.
        assertTrue("${tile?.boundsInWindow}", tile!!.boundsInWindow.height > 40 * select.resources.displayMetrics.density)

        click(select, "Leo")
        assertTrue("the selection closes", select.isFinishing)
        // A greeting for the chosen profile after startAgain shows the choice was kept beyond the
        // selection screen that has already closed.
        val again = startAgain()
        idle(3)
        assertEquals(MainActivity::class.java, again.javaClass)
        assertTrue(texts(again).toString(), "Hey Leo" in texts(again))
    }
}
