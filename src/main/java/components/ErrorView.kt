package components

import androidx.compose.runtime.Composable
import app.ui.components.ErrorViews

/** The error view (app.ui.components.ErrorViews.errorView) under the name some screens import. */
@Composable
fun ErrorView(text: String, onRetry: () -> Unit) {
    ErrorViews.errorView(text, onRetry)
}
