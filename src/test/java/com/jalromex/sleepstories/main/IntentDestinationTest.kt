/*
 * Signs in, then starts MainActivity with a Destination.OpenSearch value in its "intentAction"
 * extra and checks that the activity follow ends on is SearchActivity, showing a result for the
 * query.
 */
package com.jalromex.sleepstories.main

import android.content.Intent
import app.navigation3.Destination
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.search.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen started with a destination in its intent (as the app's screens start it) opens it. */
@RunWith(RobolectricTestRunner::class)
class IntentDestinationTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aSearchDestinationOpensTheSearch() {
        follow(signIn("intent@example.com", "bedtime1"))
        val app = RuntimeEnvironment.getApplication()
        // The intent names MainActivity, so landing on SearchActivity shows that the main screen
        // routed on from the extra.
        val intent = Intent(app, MainActivity::class.java).putExtra("intentAction", Destination.OpenSearch("moon"))
        val shown = follow(start(intent))
        idle(5)

        // The class name is the failure message, telling which activity opened instead.
        assertTrue(shown.javaClass.name, shown is SearchActivity)
        assertTrue(texts(shown).toString(), "Moon Boat" in texts(shown))
    }
}
