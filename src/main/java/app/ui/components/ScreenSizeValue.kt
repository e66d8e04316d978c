package app.ui.components

import androidx.compose.runtime.Composable

/** [compact], [medium] or [expanded] by window width (DisposableUtils.selectForWindowSize). */
@Composable
fun <T> valueForScreenSize(compact: T, medium: T, expanded: T): T =
    ui.components.DisposableUtils.selectForWindowSize(compact, medium, expanded)
