/*
 * Signs in, then starts MainActivity with an OpenCollection destination in its intentAction extra,
 * as a link would, and follows to the search screen it leads to. The test goes into the
 * NavHostFragment to its primary navigation fragment to confirm that a CollectionFragment is the
 * screen shown. It reads that fragment's Compose texts for the collection's stories and checks
 * that one back press finishes the search activity.
 */
package com.jalromex.sleepstories.search

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation3.Destination
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.composeTexts
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A collection asked for by id (as a link does) opens the search screen on that collection. */
@RunWith(RobolectricTestRunner::class)
class CollectionLinkTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aCollectionByIdShowsItsStories() {
        follow(signIn("collection@example.com", "bedtime1"))
        val app = RuntimeEnvironment.getApplication()
        val search = follow(start(Intent(app, MainActivity::class.java).putExtra("intentAction", Destination.OpenCollection("c1"))))
        idle(3)
        // single() fails if the search activity hosts no NavHostFragment or more than one.
        val host = (search as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The primary navigation fragment of the host's child manager is the destination currently
        // shown; null here means nothing was navigated to.
        val collection = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(CollectionFragment::class.java, collection.javaClass)
        val shown = composeTexts(collection.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("The Sleepy Owl", "Rain on the Roof")))

        // Back on the collection the link opened leaves the search screen.
        search.onBackPressedDispatcher.onBackPressed()
        idle(1)
        // isFinishing turns true only once the activity is finishing, so the back press closed the
        // search screen rather than moving to another destination inside it.
        assertTrue(search.isFinishing)
    }
}
