/*
 * playFromHome plays a story from the home; the test then opens the sleep tab, selects its
 * "Recently played" tab in the TabLayout and reads the Compose texts of the RecentlyPlayedFragment
 * page.
 */
package com.jalromex.sleepstories.main

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.player.playFromHome
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.views
import com.jalromex.sleepstories.start.composeTexts
import com.jalromex.sleepstories.ui.content.RecentlyPlayedFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A story played from the home is listed on the sleep tab's recently played page. */
@RunWith(RobolectricTestRunner::class)
class RecentlyPlayedTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPlayedStoryIsListed() {
        // Only the activity of the returned pair is used.
        val (main, _) = playFromHome("recent@example.com")
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.content_sleep_tab_navigation
        idle(3)
        val host = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The primary navigation fragment is the sleep tab's screen; its child fragments hold the
        // tab pages.
        val tab = host.childFragmentManager.primaryNavigationFragment!!
        val tabs = views(tab.requireView(), TabLayout::class.java).single()
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Recently played" }.select()
        idle(3)

        val page = tab.childFragmentManager.fragments.filterIsInstance<RecentlyPlayedFragment>().single()
        val texts = composeTexts(page.requireView())
        // Texts are narrowed to the two known story names and deduplicated, so the played story
        // may appear in several cells, while any "Moon Boat" text, or no owl at all, makes the
        // list differ.
        assertEquals(texts.toString(), listOf("The Sleepy Owl"), texts.filter { it == "The Sleepy Owl" || it == "Moon Boat" }.distinct())
    }
}
