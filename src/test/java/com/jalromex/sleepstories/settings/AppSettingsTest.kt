/*
 * Flips every switch in the app settings and every privacy consent, then restarts the app and
 * checks that each reads back in its flipped state. App settings open as their own activity from
 * settings. The privacy switches are reached inside the settings activity through account
 * settings, and leaving that screen with back sends the consents to the account, which the test
 * reads from the backend. The first reading is taken before any tap, so the check after the
 * restart compares against the untouched state.
 */
package com.jalromex.sleepstories.settings

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.viewTexts
import com.jalromex.sleepstories.start.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app settings' switches, kept over a restart of the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSettingsTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun eachSwitchIsReadBackAfterARestart() {
        val settings = openSettings("listener@example.com")
        click(settings, string(R.string.app_settings))
        val appSettings = follow(settings)
        // Read before any tap; after the restart each switch must show the opposite value.
        val before = switches(appSettings).map { it.isChecked }
        // The app's version shows.
        assertTrue(viewTexts(appSettings.window.decorView).contains(appSettings.getString(R.string.version_name, "10.14.0", 2513)))
        // Each switch's row takes the tap.
        switches(appSettings).forEach { (it.parent as View).performClick() }
        idle(1)
        // Finishing returns to the settings activity, where the privacy screen is opened next.
        appSettings.finish(); idle(1)
        // The privacy consents, each turned; leaving the screen saves them on the account.
        val consents = privacySwitches(settings)
        // Each switch has its label.
        val labels = listOf(R.string.privacy_analytics_title, R.string.sign_up_offers_opt_in, R.string.sign_up_partners_opt_in).map(::string)
        assertTrue(viewTexts(settings.window.decorView).containsAll(labels))
        // Each consent is tapped once; chosen records the state after the taps, which both the
        // account and the restarted screen must hold.
        consents.forEach { it.performClick() }
        val chosen = consents.map { it.isChecked }
        (settings as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        val user = serverUser("listener@example.com")!!
        // Only the second and third consents are checked on the server, the second against
        // analyticsOptIn and the third against twilightUpdateOptIn; the first is checked only on
        // screen after the restart.
        assertEquals(chosen[1] to chosen[2], user.getBoolean("analyticsOptIn") to user.getBoolean("twilightUpdateOptIn"))

        val again = openSettings(startAgain())
        click(again, string(R.string.app_settings))
        val appSettingsAgain = follow(again)
        // With before = [true, false], the restarted screen must show [false, true].
        assertEquals(before.map { !it }, switches(appSettingsAgain).map { it.isChecked })
        appSettingsAgain.finish(); idle(1)
        assertEquals(chosen, privacySwitches(again).map { it.isChecked })
    }

    /** The privacy settings' switches, as settings open them: account settings, then privacy settings. */
    private fun privacySwitches(settings: Activity): List<CompoundButton> {
        // Both taps happen on the same activity; no new activity is followed between the account
        // settings row and the privacy settings row.
        click(settings, string(R.string.account_settings))
        click(settings, string(R.string.privacy_settings))
        return switches(settings)
    }

    private fun switches(activity: Activity): List<CompoundButton> = views(activity.window.decorView, CompoundButton::class.java)
}
