/*
 * Signs in through signIn against the class-wide StubBackend, then asserts that the activity
 * follow reaches from the returned login screen is exactly OnboardingActivity.
 */
package com.jalromex.sleepstories.account

import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging in to an account that has no profile yet goes on to onboarding. */
@RunWith(RobolectricTestRunner::class)
class NoProfileLoginTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun loggingInWithoutAProfileOpensOnboarding() {
        // profileName = null is the case under test: the account that signs in has no profile.
        val login = signIn("new@example.com", "bedtime1", profileName = null)

        assertEquals(OnboardingActivity::class.java, follow(login).javaClass)
    }
}
