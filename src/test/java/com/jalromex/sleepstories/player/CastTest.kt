/*
 * Signs in, opens The Sleepy Owl's player from the home and taps its cast button. It then checks
 * that the latest dialog is a MediaRouteChooserDialog that is showing, and that after the looper
 * has run, its texts include the hint shown when no device is found.
 */
package com.jalromex.sleepstories.player

import androidx.mediarouter.app.MediaRouteChooserDialog
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.viewTexts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The player's cast button, on a host without Cast receivers: its route chooser finds no device. */
@RunWith(RobolectricTestRunner::class)
class CastTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theCastButtonFindsNoDevice() {
        val home = follow(signIn("caster@example.com", "bedtime1"))
        idle(5)
        click(home, "The Sleepy Owl")
        val player = follow(home)
        idle(5)

        // The cast button opens the route chooser.
        click(player, "Cast")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("$dialog", dialog is MediaRouteChooserDialog && dialog.isShowing)
        // Gives the chooser's route search time to run before its texts are read.
        idle(10)
        val shown = viewTexts(dialog.window!!.decorView)
        println("Route chooser: $shown")
        assertTrue(shown.toString(), shown.any { it.startsWith("Make sure the other device") })
    }
}
