package app.ui.compose

import androidx.compose.runtime.Composable

/** The root of a fragment's Compose content (the home screen's): the app theme around content. */
@Composable
fun LoadingIndicator(content: @Composable () -> Unit) {
    theme.AppTheme(content)
}
