package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.components.DisposableUtils

// The layout helpers that the dialogs import from this package.

/** [phone] on a phone, [tablet] on a tablet (DisposableUtils.consumeSettings). */
@Composable
fun <T> adaptiveValue(phone: T, tablet: T): T = DisposableUtils.consumeSettings(phone, tablet)

/** Empty vertical space of the given height. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
