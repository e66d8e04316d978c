package com.jalromex.sleepstories.account

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.nodes
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.start.texts
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The emailed reset link opens the new-password screen; the password set there is the one the
 * next log-in takes, and the old one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class NewPasswordTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    /** Logs in on [form]; whether the main screen was started. */
    private fun logIn(form: Activity, email: String, password: String): Boolean {
        val app = RuntimeEnvironment.getApplication()
        type(form, 0, email)
        type(form, 1, password)
        click(form, app.getString(R.string.log_in))
        idle(5)
        return generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun theResetLinkSetsTheNewPasswordThatTheNextLogInTakes() {
        val app = RuntimeEnvironment.getApplication()
        val screen = openResetLink("sleeper@example.com") { it }
        // A too short new password is flagged with the password's warning, not the email's.
        type(screen, 0, "moon")
        assertEquals(listOf(true, false), listOf(R.string.password_warning, R.string.error_email).map { app.getString(it) in texts(screen) })
        setNewPassword(screen, "moonlight2")

        // The "password reset" dialog's log-in opens the log-in form.
        val dialog = ShadowDialog.getLatestDialog()
        val logIn = nodes(dialog.window!!.decorView).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == app.getString(R.string.log_in) } }
        generateSequence(logIn) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val form = follow(screen)
        assertEquals(false, logIn(form, "sleeper@example.com", "bedtime1"))
        assertEquals(true, logIn(form, "sleeper@example.com", "moonlight2"))
    }
}
