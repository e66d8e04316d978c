package com.jalromex.sleepstories.games

import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.texts
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The play tab opens the games landing, which lists the games the stand-in server holds and
 * fetches the first game's asset archive, which the device does not hold yet.
 */
@RunWith(RobolectricTestRunner::class)
class InteractiveLandingTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun playTabListsTheGamesAndFetchesTheFirstOnesAssets() {
        val landing = openLanding("lander@example.com")

        assertTrue(landing.javaClass.name, landing is InteractiveLandingActivity)
        val shown = texts(landing)
        assertTrue(shown.toString(), "Games" in shown && "Pairs" in shown && "Remember" in shown)
        val background = File(landing.filesDir, "assets/match-pack/background.png")
        assertTrue("match-pack not unpacked", waitFor { background.isFile })
    }
}
