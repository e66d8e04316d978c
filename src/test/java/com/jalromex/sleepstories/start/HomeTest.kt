package com.jalromex.sleepstories.start

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val home = follow(signIn("sleeper@example.com", "bedtime1"))
        idle(5)

        val shown = texts(home)
        assertTrue(shown.toString(), "The Sleepy Owl" in shown)
    }
}
