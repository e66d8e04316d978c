package com.jalromex.sleepstories.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.viewTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The bottom bar of the main screen: the sleep and relax tabs show their categories from the
 * stand-in, the play tab opens the games' landing, home shows the home again. (The library tab's
 * screen is LibraryTabTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun eachTabOpensItsScreen() {
        val main = follow(signIn("tabs@example.com", "bedtime1"))
        idle(5)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        fun select(tab: Int): List<String> {
            bar.selectedItemId = tab
            idle(3)
            return viewTexts(main.window.decorView)
        }

        assertTrue("Bedtime stories" in select(R.id.content_sleep_tab_navigation))
        assertTrue("Calm sounds" in select(R.id.content_relax_tab_navigation))
        select(R.id.content_play_tab_navigation)
        val landing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("InteractiveLandingActivity", landing?.component?.className?.substringAfterLast('.'))
        select(R.id.home_fragment)
        assertTrue(texts(main).toString(), "The Sleepy Owl" in texts(main))
    }
}
