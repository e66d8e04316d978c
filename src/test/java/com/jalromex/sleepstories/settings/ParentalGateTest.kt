/*
 * Hands an outside link to the Iterable SDK as a tapped marketing message would, and checks that
 * the app answers with its parental gate. A birth year that makes the user six closes the gate
 * without starting anything. A grown-up's year closes it and starts a VIEW intent for the exact
 * link. Both gates are opened from the same main activity, one after the other.
 */
package com.jalromex.sleepstories.settings

import android.content.Intent
import android.net.Uri
import com.iterable.iterableapi.IterableActionContext
import com.iterable.iterableapi.IterableApi
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Year

/** The parental gate before an outside link (a marketing message's) opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParentalGateTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun onlyAGrownUpsAnswerOpensTheLink() {
        val app = RuntimeEnvironment.getApplication()
        val main = follow(signIn("gate@example.com", "bedtime1"))
        val link = Uri.parse("https://www.company.example/offer")

        val childGate = openLink(main, link)
        // The current year minus 6 gives a six-year-old whatever year the test runs in.
        type(childGate, 0, (Year.now().value - 6).toString())
        click(childGate, string(R.string.parental_gate_continue))
        assertTrue(childGate.isFinishing)
        // Robolectric returns null when no activity was started, so the child's answer did not
        // open the link.
        assertNull(shadowOf(app).nextStartedActivity)

        val grownUpGate = openLink(main, link)
        type(grownUpGate, 0, grownUpYear())
        click(grownUpGate, string(R.string.parental_gate_continue))
        val opened = shadowOf(app).nextStartedActivity
        // The link must be passed on unchanged as the data of an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.data)
        assertTrue(grownUpGate.isFinishing)
    }

    /** Iterable hands a tapped link to the handler that the app gave it; the gate shows. */
    private fun openLink(main: android.app.Activity, link: Uri): android.app.Activity {
        // handleIterableURL is given a fresh IterableActionContext, so the link arrives with no
        // extra action data; follow then picks up the activity the call started over main.
        IterableApi.getInstance().b.a.handleIterableURL(link, IterableActionContext())
        return follow(main).also { assertEquals(ParentalGateActivity::class.java, it.javaClass) }
    }
}
