package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The close cross in a [size] square touch target (controls.CloseButton). */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: Dp = 57.dp,
) {
    controls.CloseButton(modifier, onClick, size)
}
