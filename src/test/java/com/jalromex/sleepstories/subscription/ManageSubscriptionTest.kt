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
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.viewTexts
import com.jalromex.sleepstories.ui.galneza.GalneZaActivity
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A subscriber opens settings → manage subscription and sees the plan the server holds; cancelling
 * shows the server's cancel instructions, and their cancel button opens the exit survey, whose
 * answer opens the subscribe screen it names.
 */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aSubscriberSeesThePlanAndCancellingOpensTheExitSurvey() {
        val app = RuntimeEnvironment.getApplication()
        InAppBillingService.setPurchase("stories_monthly", "play-token-3")
        val home = follow(signIn("subscriber@example.com", "bedtime1"))
        idle(5)
        assertEquals(true, subscriptionValid("subscriber@example.com"))
        val settings = start(SettingsActivity.createIntent(home, SettingsScreen.MAIN))
        click(settings, app.getString(R.string.manage_subscription))
        idle(5)
        assertTrue(viewTexts(settings.window.decorView).toString(), listOf("Active", "stories_monthly").all { it in viewTexts(settings.window.decorView) })

        clickView(settings, app.getString(R.string.cancel_subscription_title))
        idle(5)
        assertTrue(texts(settings).toString(), "Open the Play Store\nGo to Subscriptions\nChoose the subscription and cancel" in texts(settings))
        click(settings, app.getString(R.string.cancel_subscription_title))
        val survey = follow(settings)
        assertEquals(GalneZaActivity::class.java, survey.javaClass)

        // The answer (sent as the code sends it, to the analytics stand-ins, which keep nothing)
        // that names a subscribe screen opens it.
        click(survey, "Too expensive")
        val offer = follow(survey)
        assertEquals(SubscribeActivity::class.java, offer.javaClass)
        assertEquals("offer50", offer.intent.getStringExtra("screen_override"))
    }
}
