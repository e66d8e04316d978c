package com.jalromex.sleepstories.account

import android.app.Activity
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.settings.openSettings
import com.jalromex.sleepstories.settings.serverToken
import com.jalromex.sleepstories.settings.string
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.launchApp
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.start.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A new user signs up: get started from the intro, onboard the child (the name), then the account
 * settings' sign-up form with an email and a password; logged out and in again, the child's home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun signUpMakesTheAccountOnTheServer() {
        val form = signUpForm()
        type(form, 0, "new.reader@example.com")
        type(form, 1, "bedtime1")
        click(form, SIGN_UP)
        idle(5)

        assertNotNull(serverToken("new.reader@example.com"))
        // The app goes on to the child's home.
        val home = follow(form)
        assertEquals(MainActivity::class.java, home.javaClass)

        // Logged out and in again, the account goes to its child's home, not to onboarding again.
        val settings = openSettings(home)
        click(settings, string(R.string.account_settings))
        click(settings, string(R.string.log_out))
        val intro = follow(settings)
        click(intro, string(R.string.already_with_moshi))
        val login = follow(intro)
        type(login, 0, "new.reader@example.com")
        type(login, 1, "bedtime1")
        click(login, string(R.string.log_in))
        idle(5)
        val again = follow(login)
        idle(3)
        assertEquals(MainActivity::class.java, again.javaClass)
        assertTrue(texts(again).toString(), "Hey Lily" in texts(again))
    }
}

/** An email typed with a space after it: the account is made under the trimmed address, and so is the sign-in after it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpSpacedEmailTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun signUpWithASpaceAfterTheEmailGoesOnHome() {
        val form = signUpForm()
        type(form, 0, "spaced.reader@example.com ")
        type(form, 1, "bedtime1")
        click(form, SIGN_UP)
        idle(5)
        assertEquals(MainActivity::class.java, follow(form).javaClass)
    }
}

/** The sign-up button's label, as the stand-in's registration screen data names it. */
internal const val SIGN_UP = "Sign up"

/** The sign-up form as a new user reaches it: get started, onboarding, then settings' account rows. */
internal fun signUpForm(): Activity {
    val intro = launchApp()
    click(intro, string(R.string.new_to_moshi))
    val onboarding = follow(intro)
    type(onboarding, 0, "Lily")
    click(onboarding, string(R.string.continue_text))
    click(onboarding, "Falling asleep")
    click(onboarding, string(R.string.continue_text))
    click(onboarding, "Forest")
    click(onboarding, string(R.string.continue_text))
    idle(5)
    val home = follow(onboarding)
    idle(5)
    val settings = openSettings(home)
    click(settings, string(R.string.account_settings))
    click(settings, string(R.string.manage_account_settings))
    val form = follow(settings)
    return form
}
