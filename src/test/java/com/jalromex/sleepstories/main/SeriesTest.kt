/*
 * Starts MainActivity with a Destination.OpenSeries extra for series "sr1" and checks that follow
 * lands on SeriesActivity showing the series title and two episodes. Clicking one episode is then
 * checked through the next activity the application recorded as started.
 */
package com.jalromex.sleepstories.main

import android.content.Intent
import app.navigation3.Destination
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import com.jalromex.sleepstories.ui.series.SeriesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The series screen, opened by the main screen's router, lists the episodes; one tapped opens the player. */
@RunWith(RobolectricTestRunner::class)
class SeriesTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aSeriesListsItsEpisodesAndOpensOne() {
        follow(signIn("series@example.com", "bedtime1"))
        val app = RuntimeEnvironment.getApplication()
        val series = follow(start(Intent(app, MainActivity::class.java).putExtra("intentAction", Destination.OpenSeries("sr1"))))
        idle(3)

        assertTrue(series.javaClass.name, series is SeriesActivity)
        // The shown texts are the failure message, listing what was on screen.
        assertTrue(texts(series).toString(), texts(series).containsAll(listOf("Owl Nights", "The Sleepy Owl", "Moon Boat")))
        click(series, "Moon Boat")
        // nextStartedActivity takes the intent Robolectric recorded as started; the player is
        // checked by its component name only, without being created.
        val player = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player?.component?.className)
    }
}
