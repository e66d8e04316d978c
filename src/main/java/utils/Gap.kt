package utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of [size] on both axes: a gap between the items of a column or of a row. */
@Composable
fun Gap(size: Dp) {
    Spacer(Modifier.size(size))
}
