/*
 * Draws the close cross centred in a square box that takes the click, tagged closeButton so tests
 * can find it.
 */
package controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R

/** The close cross in a [size] square touch target, clickable while [enabled]. */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: Dp = 57.dp,
    enabled: Boolean = true,
) {
    // The caller's modifier comes first, so its padding or alignment sits outside the square. The
    // whole square, 57 by 57 dp by default, takes taps, not only the icon. With enabled false the
    // cross still shows but taps are ignored.
    Box(
        modifier = modifier.testTag("closeButton").size(size).clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The description comes from the close string, so accessibility services announce the
        // button as close.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
        )
    }
}
