package modifiers

import androidx.compose.ui.Modifier
import app.throttle.clickableSingle as throttledClickableSingle
import app.throttle.gradientBackground as appGradientBackground

/** The single click of app.throttle, under the package these callers import. */
fun Modifier.clickableSingle(hideIndication: Boolean = false, onClick: () -> Unit): Modifier =
    throttledClickableSingle(hideIndication, onClick)

/** The screen gradient of app.throttle, under the package these callers import. */
fun Modifier.gradientBackground(): Modifier = appGradientBackground()
