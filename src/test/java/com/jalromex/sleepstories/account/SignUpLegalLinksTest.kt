/*
 * Opens the sign-up form and, for each legal link, clicks its text, checks that the next activity
 * is WebViewActivity and that its url_extra holds the page's fragment, then finishes that activity
 * before the next link.
 */
package com.jalromex.sleepstories.account

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.string
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The sign-up form's terms and privacy policy open in the web view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpLegalLinksTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val form = signUpForm()
        // Each pair joins the link text's resource to a fragment that the url must contain, such
        // as terms-conditions; contains makes this a substring match, not equality.
        for ((link, page) in listOf(R.string.sign_up_terms_link to "terms-conditions", R.string.sign_up_privacy_link to "privacy-policy")) {
            click(form, string(link))
            val web = follow(form)
            assertEquals(WebViewActivity::class.java, web.javaClass)
            assertTrue(web.intent.getStringExtra("url_extra")!!.contains(page))
            web.finish(); idle(1)
        }
    }
}
