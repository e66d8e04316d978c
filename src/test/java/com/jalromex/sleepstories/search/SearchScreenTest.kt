package com.jalromex.sleepstories.search

import android.content.Intent
import app.navigation3.Destination
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search screen, given a query that matches nothing, shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aQueryWithNoMatchShowsTheEmptyState() {
        follow(signIn("nomatch@example.com", "bedtime1"))
        val app = RuntimeEnvironment.getApplication()
        val search = follow(start(Intent(app, MainActivity::class.java).putExtra("intentAction", Destination.OpenSearch(null))))
        idle(3)
        // Typed once the screen shows its filters (their load puts the screen back to its start).
        type(search, 0, "zebra")
        idle(3)

        // The screen's empty state carries the server's no-result message.
        assertEquals(listOf("No stories match \"zebra\"."), texts(search))
    }
}
