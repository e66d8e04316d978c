/*
 * Signs in against the class's StubBackend, switches the bottom bar to the sleep tab and checks
 * that the tab's Compose content shows two known stories. It then taps the "Bedtime stories" row
 * and checks that the nav host's primary fragment has become a ContentFilterFragment listing the
 * same stories. Each step is followed by idle, so pending navigation runs before anything is read.
 */
package com.jalromex.sleepstories.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.views
import com.jalromex.sleepstories.start.composeTexts
import com.jalromex.sleepstories.ui.content.ContentFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sleep tab's filter page lists the stand-in's stories of its category; the category tapped in
 * the tab's list opens the category's screen, which lists them too.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aCategoryListsItsStories() {
        val main = follow(signIn("categories@example.com", "bedtime1"))
        idle(5)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.content_sleep_tab_navigation
        idle(3)
        val host = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val stories = listOf("The Sleepy Owl", "Moon Boat")
        assertTrue(composeTexts(host.requireView()).containsAll(stories))

        // The grandparent check keeps the match to a label inside a recycler's item, not some
        // other view with the same text.
        var row: View = views(host.requireView(), TextView::class.java).first { it.isShown && it.text == "Bedtime stories" && it.parent.parent is RecyclerView }
        // Climbs from the label to the first ancestor with a click listener, since performClick on
        // the label alone would reach no handler.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle(3)

        // The primary navigation fragment is the destination now shown, so this reads the screen
        // the tap navigated to.
        val category = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(ContentFilterFragment::class.java, category.javaClass)
        assertTrue(composeTexts(category.requireView()).toString(), composeTexts(category.requireView()).containsAll(stories))
    }
}
