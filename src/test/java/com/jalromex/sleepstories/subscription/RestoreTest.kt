package com.jalromex.sleepstories.subscription

import com.android.vending.billing.InAppBillingService
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Restoring from settings (manage subscription without a subscription): with nothing on the Play
 * account the account stays unpaid; with a purchase the Play account holds, access returns.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun restoringBringsBackWhatThePlayAccountHolds() {
        val app = RuntimeEnvironment.getApplication()
        val home = follow(signIn("restorer@example.com", "bedtime1"))
        val settings = start(SettingsActivity.createIntent(home, SettingsScreen.MAIN))
        click(settings, app.getString(R.string.manage_subscription))
        // The screen's rows lie one under another.
        val rows = listOf(R.id.subscribe, R.id.restore_subscription, R.id.redeem_code, R.id.subscription_expired).map { settings.findViewById<android.view.View>(it)!! }
        // zipWithNext pairs neighbours in list order, so the list gives the expected order from
        // top to bottom. For example, a bottom of 120 above a top of 120 passes, while 121 above
        // 120 fails. The failure message lists every row's top.
        assertTrue(rows.map { it.top }.toString(), rows.zipWithNext().all { (above, below) -> above.bottom <= below.top })

        clickView(settings, app.getString(R.string.restore_subscription))
        idle(5)
        assertEquals(false, subscriptionValid("restorer@example.com"))
        // The message is read from the alert dialog shown most recently.
        assertEquals(app.getString(R.string.subscription_not_found), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        InAppBillingService.setPurchase("stories_monthly", "play-token-2")
        clickView(settings, app.getString(R.string.restore_subscription))
        idle(5)
        // The same restore press now finds the purchase and the server reports the subscription
        // valid.
        assertEquals(true, subscriptionValid("restorer@example.com"))
    }
}
