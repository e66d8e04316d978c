package com.jalromex.sleepstories.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.jalromex.sleepstories.start.StubBackend

/** A reset link whose code is not the one sent: the new-password screen shows the error. */
@RunWith(RobolectricTestRunner::class)
class WrongResetCodeTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aWrongCodeShowsTheScreensError() {
        val screen = openResetLink("dreamer@example.com") { if (it == "000000") "111111" else "000000" }
        setNewPassword(screen, "moonlight2")

        val shown = texts(ShadowToast.getLatestToast().view!!)
        assertTrue(shown.toString(), shown.any { "verification code" in it })
    }
}
