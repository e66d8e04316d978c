/*
 * Checks that a reset link carrying a code other than the sent one ends in an error toast
 * mentioning the verification code; one StubBackend serves the whole class as a class rule.
 */
package com.jalromex.sleepstories.account

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.viewTexts

/** A reset link whose code is not the one sent: the new-password screen shows the error. */
@RunWith(RobolectricTestRunner::class)
class WrongResetCodeTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aWrongCodeShowsTheScreensError() {
        // The lambda always returns a code that differs from its argument: "000000" gives
        // "111111", and any other value gives "000000".
        val screen = openResetLink("dreamer@example.com") { if (it == "000000") "111111" else "000000" }
        setNewPassword(screen, "moonlight2")

        val shown = viewTexts(ShadowToast.getLatestToast().view!!)
        assertTrue(shown.toString(), shown.any { "verification code" in it })
    }
}
