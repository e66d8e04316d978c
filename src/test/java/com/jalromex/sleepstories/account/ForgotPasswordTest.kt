package com.jalromex.sleepstories.account

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.launchApp
import com.jalromex.sleepstories.start.serverAccount
import com.jalromex.sleepstories.start.type
import org.junit.Assert.assertTrue
import com.jalromex.sleepstories.main.view
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.start.composeTexts
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Forgot password, from the log-in form: the email asked for, the reset code sent. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun forgotPasswordSendsAResetCodeToTheEmail() {
        val app = RuntimeEnvironment.getApplication()
        serverAccount("reader@example.com", "bedtime1")
        val intro = launchApp()
        click(intro, app.getString(R.string.already_with_moshi))
        val auth = follow(intro)

        click(auth, app.getString(R.string.forgot_password_v4))
        type(auth, 0, "reader@example.com")
        click(auth, app.getString(R.string.send))

        assertTrue(serverResetCode("reader@example.com") != null)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val shown = composeTexts(dialog.window!!.decorView)
        assertTrue(shown.toString(), app.getString(R.string.reset_email_sent, "reader@example.com") in shown)
    }
}

/** The reset code that the stand-in's sign-in service holds for [email] (sent by email on a device). */
internal fun serverResetCode(email: String): String? {
    val url = java.net.URL(System.getProperty("stub.server.url") + "/auth/test/lastCode?username=$email")
    val reply = url.openStream().use { String(it.readBytes()) }
    return Regex("\"code\":\"([^\"]+)\"").find(reply)?.groupValues?.get(1)
}

/**
 * Has the reset code sent from the log-in form's forgot password, then opens the emailed reset
 * link (with [code] made from the sent one) as Android delivers it; returns the screen it opens.
 */
internal fun openResetLink(email: String, code: (String) -> String): android.app.Activity {
    val app = RuntimeEnvironment.getApplication()
    serverAccount(email, "bedtime1")
    val intro = launchApp()
    click(intro, app.getString(R.string.already_with_moshi))
    val auth = follow(intro)
    click(auth, app.getString(R.string.forgot_password_v4))
    type(auth, 0, email)
    click(auth, app.getString(R.string.send))
    org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
    return follow(start(view("moshitwilightapp://reset-password?email=$email&code=${code(serverResetCode(email)!!)}&username=$email")))
}

/** Types [password] twice on the new-password screen and creates it. */
internal fun setNewPassword(screen: android.app.Activity, password: String) {
    type(screen, 0, password)
    type(screen, 1, password)
    click(screen, RuntimeEnvironment.getApplication().getString(R.string.create))
    idle(2)
}
