package com.jalromex.sleepstories.start

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After signing in, the home screen shows what the backend's home data recommends. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun homeShowsTheRecommendedStoryAfterSignIn() {
        val home = follow(signIn("sleeper@example.com", "bedtime1"))
        idle(5)

        val shown = texts(home)
        assertTrue(shown.toString(), "The Sleepy Owl" in shown)
    }
}
