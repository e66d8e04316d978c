package com.jalromex.sleepstories.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The play schedule, as settings offer it: set, it is kept on the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayScheduleTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aSetScheduleIsKeptOnTheAccount() {
        val settings = openSettings("schedule@example.com")
        click(settings, string(R.string.play_schedule))
        click(settings, string(R.string.set_schedule))
        idle()

        assertTrue(texts(settings).contains(string(R.string.cancel_schedule)))
        assertTrue(serverUser("schedule@example.com")!!.getJSONObject("playSleepTimer").getBoolean("enabled"))
    }
}
