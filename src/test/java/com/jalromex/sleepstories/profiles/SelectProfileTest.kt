package com.jalromex.sleepstories.profiles

import android.view.View
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.startAgain
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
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

        click(select, "Leo")
        assertTrue("the selection closes", select.isFinishing)
        val again = startAgain()
        idle(3)
        assertEquals(MainActivity::class.java, again.javaClass)
        assertTrue(texts(again).toString(), "Hey Leo" in texts(again))
    }
}
