package widgets

import androidx.compose.runtime.Composable
import app.interactive2.CloseButton

/** The bare top bar of an interactive screen: only its close button (app.interactive2.CloseButton). */
@Composable
fun drawTopBar(onClose: () -> Unit) {
    CloseButton(onClick = onClose)
}
