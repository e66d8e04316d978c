package com.jalromex.sleepstories.player

import android.widget.TextView
import androidx.mediarouter.app.MediaRouteChooserDialog
import android.view.View
import android.view.ViewGroup
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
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

        // The cast button (its description is the first commit's) opens the route chooser.
        click(player, "Replay")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("$dialog", dialog is MediaRouteChooserDialog && dialog.isShowing)
        idle(10)
        val shown = texts(dialog.window!!.decorView)
        println("Route chooser: $shown")
        assertTrue(shown.toString(), shown.any { it.startsWith("Make sure the other device") })
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
