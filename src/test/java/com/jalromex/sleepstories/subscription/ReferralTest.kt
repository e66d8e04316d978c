/*
 * Taps tell your friends, then reads the account's referral code from the server through a
 * separate sign-in. It checks that the text handed to the share chooser contains that code.
 */
package com.jalromex.sleepstories.subscription

import android.content.Intent
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings' "tell your friends" shares the referral code that the server gives the account. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun sharesTheServersReferralCode() {
        val app = RuntimeEnvironment.getApplication()
        val home = follow(signIn("referrer@example.com", "bedtime1"))
        val settings = start(SettingsActivity.createIntent(home, SettingsScreen.MAIN))
        click(settings, app.getString(R.string.tell_your_friends))

        // serverCall signs in on its own and reads ReferralData.referralCode from the current
        // user.
        val code = serverCall("referrer@example.com", "GET", "/user/current-user").getJSONObject("ReferralData").getString("referralCode")
        // nextStartedActivity pops the application's started intents one at a time and gives null
        // once none are left, which ends the sequence. first throws if no chooser intent was
        // started.
        val chooser = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The String-only getParcelableExtra is deprecated from API 33. The intent it returns is
        // the one wrapped by the chooser.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), code in share.getStringExtra(Intent.EXTRA_TEXT)!!)
    }
}
