package customplaylist

import androidx.compose.runtime.Composable
import app.ui.components.GlobalLoader

/** Shown while the activity works out which playlist screen to open: the app's loader. */
@Composable
fun PlaceholderState() {
    GlobalLoader()
}
