package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Kotlin form of MainComposables.renderThemeOverlay: draws content inside the app's theme.
 */
@Composable
fun MainComposables(content: @Composable () -> Unit) {
    MainComposables.renderThemeOverlay(rememberComposableLambda(-1179468451, true, content), currentComposer, 6)
}
