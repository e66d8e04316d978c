package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

object ErrorViews {
    /** The error text beside an info icon, with a retry button under it (ErrorRetryContent). */
    @Composable
    fun errorView(text: String, onRetry: () -> Unit) {
        Column(content = ErrorRetryContent(text, onRetry))
    }
}

/** The error view (ErrorViews.errorView) under the name some screens call. */
@Composable
fun ErrorView(text: String, onRetry: () -> Unit) {
    ErrorViews.errorView(text, onRetry)
}
