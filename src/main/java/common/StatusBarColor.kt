package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import app.ui.compose.ScreenBackground
import app.util.findActivity

/** Gives the status bar of the screen's activity the screen background colour. */
@Composable
fun StatusBarColor() {
    val view = LocalView.current
    SideEffect {
        view.context.findActivity().window.statusBarColor = ScreenBackground.toArgb()
    }
}
