/*
 * Walks from the settings screen to each page it leads to. Help has FAQ and contact rows, the
 * contact screen sends a mail intent, about shows a version line, and the terms and privacy rows
 * open a web view. Each page is finished and idled before the next row is tapped, so settings is
 * back on top for that tap. The list is scrolled through its ScrollToIndex semantics action before
 * the lower rows are reached.
 */
package com.jalromex.sleepstories.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.viewTexts
import com.jalromex.sleepstories.ui.about.AboutActivity
import com.jalromex.sleepstories.ui.contact.ContactActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The pages that settings lead to: help and contact, about, terms and privacy. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PagesTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun helpContactAboutTermsAndPrivacyOpen() {
        val app = RuntimeEnvironment.getApplication()
        val settings = openSettings("reader@example.com")
        click(settings, string(R.string.help))
        val help = follow(settings)
        assertTrue(viewTexts(help.window.decorView).containsAll(listOf(string(R.string.faq), string(R.string.contact_us))))
        // The FAQ row's tap replays its tip, the row's arrow.
        val faq = help.findViewById<View>(R.id.faq)!!
        val tip = faq.findViewById<View>(R.id.arrow)!!
        // The arrow has no animation before the tap; the click starts one at once, which the next
        // assertion sees without idling.
        assertNull(tip.animation)
        faq.performClick()
        assertNotNull(tip.animation)
        idle(1)
        help.findViewById<View>(R.id.contact_us)!!.performClick()
        val contact = follow(help)
        assertEquals(ContactActivity::class.java, contact.javaClass)
        contact.findViewById<View>(R.id.contact_us_btn)!!.performClick()
        idle(1)
        // The started intent is a chooser whose EXTRA_INTENT carries the mail intent, so the
        // SENDTO action and mailto scheme are read from that inner intent.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto", mail.action to mail.data?.scheme)
        contact.finish(); help.finish(); idle(1)

        // Terms, the last row, lies below the screen: the list is scrolled to it.
        val list = nodes(settings.window.decorView).last { SemanticsActions.ScrollToIndex in it.config }
        // Index 7 is handed to the list's scroll action; the idle lets the list lay out the rows
        // it brings into view.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(7)
        idle(1)
        // The terms title is tapped first; the about, terms and privacy rows are then found by id
        // on the settings view.
        click(settings, string(R.string.terms_title))
        settings.findViewById<View>(R.id.about)!!.performClick()
        val about = follow(settings)
        assertEquals(AboutActivity::class.java, about.javaClass)
        // The version line puts the version name and number together as "10.14.0" followed by
        // "(2513)".
        assertEquals("Version 10.14.0 (2513)", about.findViewById<TextView>(R.id.textView2)!!.text.toString())
        about.finish(); idle(1)
        // Each pair is a row id and a piece of the page's URL; the web view activity gets the full
        // URL in its url_extra extra, which must contain that piece.
        for ((row, page) in listOf(R.id.terms_and_conditions to "terms-conditions", R.id.privacy_policy to "privacy-policy")) {
            settings.findViewById<View>(row)!!.performClick()
            val web = follow(settings)
            assertEquals(WebViewActivity::class.java, web.javaClass)
            assertTrue(web.intent.getStringExtra("url_extra")!!.contains(page))
            // Finishing the web view returns to settings, so the next row's tap lands on the
            // settings activity.
            web.finish(); idle(1)
        }
    }
}
