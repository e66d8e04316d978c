package controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The close cross ([CloseButton]) as lowered callers call it, with their Composer and masks: bit 2
 * of [defaults] leaves [size] at its default, bit 3 leaves [enabled] at its default.
 */
fun closeButton(
    modifier: Modifier?,
    onClick: () -> Unit,
    size: Dp?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        CloseButton(modifier ?: Modifier, onClick, if (defaults and 4 != 0 || size == null) 57.dp else size, defaults and 8 != 0 || enabled)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
