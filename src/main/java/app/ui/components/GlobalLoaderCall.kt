package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * GlobalLoader called with the caller's Composer, change mask and default mask, as compiled
 * callers do. Bit 0 of defaults means the modifier was left out; the effect color is not used.
 */
fun GlobalLoader(modifier: Modifier?, effectColor: Long, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        GlobalLoader(if (defaults and 1 != 0) Modifier else modifier!!)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
