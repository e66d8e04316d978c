/*
 * Signs in through the app's own screens and opens settings past the parental gate. It then logs
 * out from account settings and checks that the intro follows. It also checks that a fresh launch,
 * which keeps the app's stored state, still lands on the intro with its sign-in choice.
 */
package com.jalromex.sleepstories.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Signing out from the account settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignOutTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun signingOutLeadsToTheIntroAndTheNextStartAsksForSignInAgain() {
        val settings = openSettings("sleeper@example.com")
        click(settings, string(R.string.account_settings))
        click(settings, string(R.string.log_out))

        // follow starts each activity started since log out, so this is the screen that ends up
        // showing.
        assertEquals(IntroActivity::class.java, follow(settings).javaClass)
        val next = startAgain()
        assertEquals(IntroActivity::class.java, next.javaClass)
        assertTrue(texts(next).contains(string(R.string.already_with_moshi)))
    }
}
