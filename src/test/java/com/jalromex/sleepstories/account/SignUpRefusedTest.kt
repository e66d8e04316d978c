/*
 * Types a malformed email and a five-letter password into the sign-up form, checks that both field
 * errors show at once, presses SIGN_UP, then asks serverToken whether those credentials yield a
 * token.
 */
package com.jalromex.sleepstories.account

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.serverToken
import com.jalromex.sleepstories.settings.string
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The sign-up form refuses a malformed email and a short password: its own errors, no account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpRefusedTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aMalformedEmailAndAShortPasswordMakeNoAccount() {
        val form = signUpForm()
        type(form, 0, "not-an-email")
        type(form, 1, "short")
        // The texts list is the failure message, so a failing run prints everything on screen.
        assertTrue(texts(form).toString(), texts(form).containsAll(listOf(string(R.string.error_email), string(R.string.password_warning))))
        click(form, SIGN_UP)
        idle(3)

        // A null token is taken to mean that the backend made no account for these credentials.
        assertNull(serverToken("not-an-email", "short"))
    }
}
