/*
 * Types a first name, last name and email into the account screen's fields at indexes 0, 1 and 2.
 * It checks the name error for a two-letter last name, the email error for an address without a
 * domain ending, and that save is disabled while an error shows. It then tries an email another
 * account holds, expecting exactly one toast that later typing does not repeat. Finally it saves a
 * valid email and reads the user back from the backend under that email.
 */
package com.jalromex.sleepstories.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.serverAccount
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Editing the account's name and email from the account settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditAccountTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theTypedNameAndEmailShowAndAreSavedAndAMalformedOneIsRefused() {
        val settings = openSettings("parent@example.com")
        click(settings, string(R.string.account_settings))
        click(settings, string(R.string.manage_account_settings))
        val account = follow(settings)
        type(account, 0, "Anna")
        type(account, 1, "Lu")
        // The two-letter last name brings up the name error before the longer one replaces it.
        assertTrue(texts(account).contains(string(R.string.error_name)))
        type(account, 1, "Berg")
        type(account, 2, "anna@example")
        // The fields show what was typed, and the malformed email its error.
        val fields = nodes(account.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertEquals(listOf("Anna", "Berg", "anna@example"), fields)
        assertTrue(texts(account).contains(string(R.string.error_email)))
        // Save is looked up by its label; with the email error showing, it must stay disabled.
        assertFalse(enabled(account, string(R.string.save)))

        // An email that another account holds is refused with one toast, which typing on does not repeat.
        serverAccount("taken@example.com", "bedtime1", null)
        type(account, 2, "taken@example.com")
        // The toast count is sampled around the save and again after more typing: before + 1
        // proves exactly one toast, and an unchanged count afterwards proves the typing did not
        // bring it back.
        val before = ShadowToast.shownToastCount()
        click(account, string(R.string.save))
        val toasts = ShadowToast.shownToastCount()
        // Retyping the last name changes the form without a new save, so any toast here would be
        // the refusal replayed on a change.
        type(account, 1, "Lu")
        type(account, 1, "Berg")
        assertEquals(before + 1, toasts)
        assertEquals(toasts, ShadowToast.shownToastCount())
        type(account, 2, "anna@example.com")
        click(account, string(R.string.save))
        // The account is found under its new email, so the save also changed the email the backend
        // holds.
        val user = serverUser("anna@example.com")!!
        assertEquals(listOf("Anna", "Berg", "anna@example.com"), listOf("name", "lastName", "email").map(user::getString))
    }
}
