package adaptive

import androidx.compose.runtime.Composable

/** [compact], [medium] or [expanded] by window width (DisposableUtils.selectForWindowSize). */
@Composable
fun <T> adaptiveValue(compact: T, medium: T, expanded: T): T =
    ui.components.DisposableUtils.selectForWindowSize(compact, medium, expanded)

/** [compact], [medium] or [expanded] by window width (DisposableUtils.selectForWindowSize). */
@Composable
fun <T> windowSizeValue(compact: T, medium: T, expanded: T): T =
    ui.components.DisposableUtils.selectForWindowSize(compact, medium, expanded)
