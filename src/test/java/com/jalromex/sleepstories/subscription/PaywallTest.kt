package com.jalromex.sleepstories.subscription

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.android.vending.billing.InAppBillingService
import com.jalromex.sleepstories.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The paywall, opened from a locked story's player (a story of the sleep tab, its subscribe
 * button): it shows the server's plans at the Play store's prices. Buying with nothing paid leaves
 * the account unpaid and the story locked; once the Play account has paid, the server validates
 * the purchase, the paywall closes and the player, opened again, shows the story unlocked.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun buyingUnlocksOnlyWhatIsPaid() {
        val app = RuntimeEnvironment.getApplication()
        val subscribe = app.getString(R.string.subscribe)
        val main = follow(signIn("payer@example.com", "bedtime1"))
        idle(5)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.content_sleep_tab_navigation
        idle(3)
        click(main, "Moon Boat")
        val player = follow(main)
        idle(5)
        assertTrue(texts(player).toString(), subscribe in texts(player))
        click(player, subscribe)
        val paywall = follow(player)
        idle(5)
        assertTrue(texts(paywall).toString(), listOf("Yearly $39.99 a year, 7 days free", "Monthly $5.99 a month").all { it in texts(paywall) })

        buy(paywall, "Yearly $39.99 a year, 7 days free")
        assertEquals(false, subscriptionValid("payer@example.com"))
        assertEquals(true, storyLocked("payer@example.com", "s2"))

        InAppBillingService.setPurchase("stories_yearly", "play-token-1")
        buy(paywall, "Yearly $39.99 a year, 7 days free")
        assertEquals(true, subscriptionValid("payer@example.com"))
        assertEquals(false, storyLocked("payer@example.com", "s2"))
        // The billing library's purchase sheet shows and the paywall closes; back on the main
        // screen, the story opens unlocked.
        follow(paywall)
        assertTrue(paywall.isFinishing)
        player.onBackPressed()
        click(main, "Moon Boat")
        val unlocked = follow(main)
        idle(5)
        assertTrue(texts(unlocked).toString(), "Moon Boat" in texts(unlocked) && subscribe !in texts(unlocked))
    }

    /** Chooses [plan] and answers the parental gate (a year of birth) as a grown-up. */
    private fun buy(paywall: Activity, plan: String) {
        click(paywall, plan)
        val gate = nodes(ShadowDialog.getLatestDialog().window!!.decorView)
        gate.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1980"))
        idle(1)
        nodes(ShadowDialog.getLatestDialog().window!!.decorView).clickText(RuntimeEnvironment.getApplication().getString(R.string.parental_gate_continue))
        idle(8)
    }

    private fun List<SemanticsNode>.clickText(text: String) {
        var node: SemanticsNode? = first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
