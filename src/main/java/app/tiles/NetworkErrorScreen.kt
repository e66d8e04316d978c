/*
 * Fills the whole screen with a network error message and a retry action, both centred in it.
 */
package app.tiles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ErrorRetryContent
import com.jalromex.sleepstories.R

/** The network error text and a retry button, centred on the whole screen. */
@Composable
fun NetworkErrorScreen(onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // ErrorRetryContent's result is used as the Column's content lambda, and onRetry passes
        // through to it unchanged.
        Column(content = ErrorRetryContent(stringResource(R.string.network_error), onRetry))
    }
}
