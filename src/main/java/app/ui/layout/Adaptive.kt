package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The screen-size helpers of ui.components, under the names these screens import.

/** Whether the screen is a tablet's (ui.components.isTablet). */
@Composable
fun isTablet(): Boolean = ui.components.isTablet()

/** This modifier followed by [block]'s when [condition] holds, else this modifier alone. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** [compact], [medium] or [expanded] by window width (DisposableUtils.selectForWindowSize). */
@Composable
fun <T> valueForWindowSize(compact: T, medium: T, expanded: T): T =
    ui.components.DisposableUtils.selectForWindowSize(compact, medium, expanded)
