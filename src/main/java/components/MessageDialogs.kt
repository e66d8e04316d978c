package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The "something went wrong" dialog (app.ui.components.showSomethingWrongDialog) under the name the landing screen calls. */
@Composable
fun showSomethingWrongDialog(onRetry: () -> Unit) {
    app.ui.components.showSomethingWrongDialog(onRetry, currentComposer, 0)
}
