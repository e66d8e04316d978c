/*
 * Embeds the view-based DownloadButtonView in Compose as a fixed 40dp square.
 */
package app.player.ui

import app.download.DownloadButtonView
import app.download.DownloadButtonView.DownloadButtonData
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun DownloadButton(
    modifier: Modifier,
    updateState: DownloadButtonData,
    onDownloadClicked: () -> Unit
) {
    // factory builds the view and attaches the click listener once per view; update then pushes
    // each new updateState into that same view on recomposition.
    AndroidView(
        factory = { context ->
            DownloadButtonView(context).apply {
                setOnClickListener { onDownloadClicked() }
            }
        },
        modifier = modifier.size(40.dp),
        update = { view -> view.update(updateState) }
    )
}
