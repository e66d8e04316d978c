package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** lockPortraitOrientation called with the caller's Composer and change mask, as compiled callers do. */
fun lockPortraitOrientation(composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { lockPortraitOrientation() }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
