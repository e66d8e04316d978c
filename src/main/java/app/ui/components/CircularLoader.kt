package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading spinner of a screen (LoadingIndicator). */
@Composable
fun CircularLoader(modifier: Modifier = Modifier) {
    LoadingIndicator(modifier)
}
