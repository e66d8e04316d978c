/*
 * Reaches the account screen through settings, account settings and manage account, taps delete
 * account and confirms with the delete button. The activity that follows must be the intro, and
 * the backend must no longer know the email.
 */
package com.jalromex.sleepstories.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Deleting the account from the account screen, with its confirmation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteAccountTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aConfirmedDeletionRemovesTheAccountAndLeadsToTheIntro() {
        val settings = openSettings("leaving@example.com")
        click(settings, string(R.string.account_settings))
        click(settings, string(R.string.manage_account_settings))
        val account = follow(settings)
        click(account, string(R.string.delete_account))
        // The confirming button is pressed by its text alone, with no activity given.
        tap(string(R.string.delete))

        assertEquals(IntroActivity::class.java, follow(account).javaClass)
        // A null user shows the backend removed the account itself, not only the sign-in on this
        // device.
        assertNull(serverUser("leaving@example.com"))
    }
}
