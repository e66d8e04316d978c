// Adapter: splash.SplashScreenDelegate and splash.LegacySplashScreenDelegate stand for
// androidx.core.splashscreen.SplashScreen.Impl31 (API 31+) and SplashScreen.Impl (older), which the
// library keeps private; install() is SplashScreen.installSplashScreen, which picks the same one by
// API level.
package splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class LegacySplashScreenDelegate(private val activity: Activity) {
    fun install() {
        activity.installSplashScreen()
    }
}

class SplashScreenDelegate(activity: Activity) : LegacySplashScreenDelegate(activity)
