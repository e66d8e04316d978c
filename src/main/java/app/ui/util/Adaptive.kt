package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The screen-size helpers of ui.components, under the names these screens import.

/** This modifier followed by [block]'s when [condition] holds, else this modifier alone. */
fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** This modifier followed by [block]'s when [condition] holds, else this modifier alone. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** Whether the screen is a tablet's (ui.components.isTablet). */
@Composable
fun isTabletLayout(): Boolean = ui.components.isTablet()
