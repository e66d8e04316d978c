/*
 * Makes the account on the server first, signs in from the intro, and checks that the sign-in
 * screen hands on to the main screen.
 */
package com.jalromex.sleepstories.start

import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing in from the intro, as a user does, with an account that the backend holds. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun signingInFromTheIntroOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val login = signIn("reader@example.com", "bedtime1")

        assertEquals(AuthActivity::class.java, login.javaClass)
        // signIn returns without following. peekNextStartedActivity reads the queued start without
        // taking it off, unlike follow.
        assertEquals(MainActivity::class.java.name, shadowOf(app).peekNextStartedActivity()?.component?.className)
    }
}
