package com.jalromex.sleepstories.start

import com.jalromex.sleepstories.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** After signing in, the home screen shows what the backend's home data recommends. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StubServer.stop()
        }
    }

    @Test
    fun homeShowsTheRecommendedStoryAfterSignIn() {
        val app = RuntimeEnvironment.getApplication()
        serverAccount("sleeper@example.com", "bedtime1")
        val intro = launchApp()
        click(intro, app.getString(R.string.already_with_moshi))
        val login = follow(intro)
        type(login, 0, "sleeper@example.com")
        type(login, 1, "bedtime1")
        click(login, app.getString(R.string.log_in))
        idle(5)
        val home = follow(login)
        idle(5)

        val shown = texts(home)
        println("Home shows: $shown")
        assertTrue(shown.toString(), "The Sleepy Owl" in shown)
    }
}
