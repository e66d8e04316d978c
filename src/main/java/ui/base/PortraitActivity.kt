/*
 * An open ComponentActivity base that, on creation, locks the screen to portrait and sets up the
 * window. On API 30 and later this goes through k1_2.a; older versions use FLAG_LAYOUT_NO_LIMITS.
 * This is the same setup BaseBindingActivity does, but without data binding.
 */
package ui.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import b5.k1_2

open class PortraitActivity : ComponentActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

		if (Build.VERSION.SDK_INT >= 30) {
			k1_2.a(window, false)
		} else {
			@Suppress("DEPRECATION")
			window.setFlags(
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
			)
		}
	}
}
