package com.jalromex.sleepstories.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.intro.IntroActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The app starts as Android starts it: the manifest's application class, then its launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StubServer.stop()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsTheIntroWithItsSignUpAndSignInChoices() {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, MediaPlaybackService::class.java)
        val service = Robolectric.buildService(MediaPlaybackService::class.java, bind).get().apply { onCreate() }
        shadowOf(app).setComponentNameAndServiceForBindService(bind.component, service.onBind(bind))
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(IntroActivity::class.java, activity.javaClass)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.new_to_moshi) in shown)
        assertTrue(shown.toString(), app.getString(R.string.already_with_moshi) in shown)
    }
}
