package com.jalromex.sleepstories.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.GraphicsMode
import androidx.media3.session.MediaSessionService
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import stubserver.StubServer
import java.io.File

/**
 * Starts the app as Android does: Robolectric creates the manifest's application class, then the
 * launcher activity of the manifest is started and the main looper run, with the stand-in backend
 * on localhost. What shows is drawn to target/start/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    companion object {
        /** Before the application class is created, which reads the server's address. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.start()
        }
    }

    @Test
    fun start() {
        val activity = launchApp()

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/screenshot.png").absoluteFile
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}

/**
 * Starts the manifest's launcher as Android does and returns the activity that shows after three
 * seconds of the main looper: a bind to the playback service reaches the service's own binder,
 * and where a screen hands on to the next one and finishes, the next one is started.
 */
internal fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(app, MediaPlaybackService::class.java)
    // Created before the main looper runs the application's first bind (no idle on the way).
    val service = Robolectric.buildService(MediaPlaybackService::class.java, bind).get().apply { onCreate() }
    shadowOf(app).setComponentNameAndServiceForBindService(bind.component, service.onBind(bind))
    // Animations off, as a device with the developer setting (the intro animates without end).
    android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }
    var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    while (activity.isFinishing) {
        activity = start(shadowOf(app).nextStartedActivity ?: break)
    }
    println("Showing: ${activity.javaClass.name}")
    return activity
}
