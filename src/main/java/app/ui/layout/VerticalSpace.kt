package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty vertical space of [height] dp. */
@Composable
fun VerticalSpace(modifier: Modifier, height: Int) {
    Spacer(modifier.height(height.dp))
}
