package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the screen is a tablet's: its smallest width is at least 600dp. */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** This modifier followed by [block]'s when [condition] holds, else this modifier alone. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** This modifier followed by [block]'s when [condition] holds, else this modifier alone. */
fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** [mobile], [ipad] or [dt] by window width (DisposableUtils.selectForWindowSize). */
@Composable
fun <T> smallestScreenDpToken(mobile: T, ipad: T, dt: T): T =
    DisposableUtils.selectForWindowSize(mobile, ipad, dt)
