package app.sessions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty vertical space of [height] dp below [modifier]; the login screen's gaps. */
@Composable
fun Spacer2(modifier: Modifier, height: Int) {
    Spacer(modifier.height(height.dp))
}
