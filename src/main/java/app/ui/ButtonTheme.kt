package app.ui

import androidx.compose.runtime.Composable
import theme.AppTheme

/** The theme the shared buttons are drawn in: the app theme. */
@Composable
fun ButtonTheme(content: @Composable () -> Unit) {
    AppTheme(content)
}
