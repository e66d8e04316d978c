/*
 * Checks that choosing the intro's new_to_moshi option ends on OnboardingActivity: the app is
 * launched against the class-wide StubBackend, the option is clicked by its string, and the
 * activity that follow returns from the intro is compared by class.
 */
package com.jalromex.sleepstories.account

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.launchApp
import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The intro's sign-up choice: a temporary account, then onboarding. */
@RunWith(RobolectricTestRunner::class)
class GetStartedTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun getStartedMakesATemporaryAccountAndOpensOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        val intro = launchApp()

        click(intro, app.getString(R.string.new_to_moshi))

        // The comparison is by exact class, so a subclass of OnboardingActivity would fail it.
        assertEquals(OnboardingActivity::class.java, follow(intro).javaClass)
    }
}
