package common

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import app.ui.compose.ScreenBackground

/** Gives the status bar of the screen's activity the screen background colour. */
@Composable
fun StatusBarColor() {
    val view = LocalView.current
    SideEffect {
        val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .first()
        activity.window.statusBarColor = ScreenBackground.toArgb()
    }
}
