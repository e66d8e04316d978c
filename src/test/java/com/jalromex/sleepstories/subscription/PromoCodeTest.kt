/*
 * Redeems three codes in turn on the promo screen reached from settings. After each one it checks
 * what the screen shows (the latest toast, which activity opens next, whether the promo screen is
 * finishing) and what the server holds, through subscriptionValid. Every check comes after redeem
 * has idled, so the server's answer has been handled first.
 */
package com.jalromex.sleepstories.subscription

import android.widget.TextView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.start.find
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Settings → manage subscription (no subscription) → promo code: an unknown code shows the server's
 * error; the stand-in's offer code opens the paywall with its plans; its free-access code gives the
 * account access and settings shows again.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {

    /**
     * A class rule, so JUnit sets the stub backend up once before the class's first test and tears
     * it down after the last.
     */
    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun codesTheServerHoldsAreAcceptedAndOthersRefused() {
        val app = RuntimeEnvironment.getApplication()
        val home = follow(signIn("promo@example.com", "bedtime1"))
        val settings = start(SettingsActivity.createIntent(home, SettingsScreen.MAIN))
        click(settings, app.getString(R.string.manage_subscription))

        // clickView clicks the nearest parent of the matching TextView that has a click listener,
        // then idles.
        clickView(settings, app.getString(R.string.promo_code))
        var promo = follow(settings)
        assertEquals(EnterPromoActivity::class.java, promo.javaClass)
        redeem(promo, "WRONG123")
        assertEquals("This code is not valid.", toastText())
        // A refused code leaves the promo screen open, so the user can type another code.
        assertEquals(false, promo.isFinishing)

        // The offer code gives no access of its own. It only opens the paywall, with the offer
        // screen named in screen_override, and the server still reports no valid subscription.
        redeem(promo, "OFFER50")
        val paywall = follow(promo)
        assertEquals(SubscribeActivity::class.java, paywall.javaClass)
        assertEquals("offer50", paywall.intent.getStringExtra("screen_override"))
        assertEquals(false, subscriptionValid("promo@example.com"))

        // A fresh promo screen is opened from settings for the last code.
        clickView(settings, app.getString(R.string.promo_code))
        promo = follow(settings)
        redeem(promo, "SLEEPWELL30")
        assertEquals(app.getString(R.string.promo_code_successfully_applied), toastText())
        // An accepted free-access code finishes the promo screen, and follow then yields the
        // settings screen beneath it.
        assertTrue(promo.isFinishing)
        assertEquals(true, subscriptionValid("promo@example.com"))
        val back = follow(promo)
        assertEquals(SettingsActivity::class.java, back.javaClass)
        assertTrue(texts(back).toString(), app.getString(R.string.manage_subscription) in texts(back))
    }

    /**
     * Types the code with type(promo, 0, code), presses the redeem label through clickView and
     * idles five times, so the server's reply is shown before the caller reads the toast.
     */
    private fun redeem(promo: android.app.Activity, code: String) {
        type(promo, 0, code)
        clickView(promo, RuntimeEnvironment.getApplication().getString(R.string.redeem))
        idle(5)
    }

    /**
     * Reads the first TextView inside the latest toast's view. The !! throws if that toast has no
     * view, and the result is null if no TextView is found.
     */
    private fun toastText(): String? = find(ShadowToast.getLatestToast().view!!, TextView::class.java)?.text?.toString()
}
