/*
 * Lays out a padded, full-width column with an optional title and then full-width buttons. Each
 * button's label is also the value passed back on click.
 */
package app.player.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Body of CtaDialog: the text, then one button per item; a click hands that item to onCTAClick.
 * Fullscreen adds room at the bottom.
 */
@Composable
fun CtaSheetContent(
    isFullscreen: Boolean,
    items: List<String>?,
    onCTAClick: (String) -> Unit,
    text: String?
) {
    // Fullscreen makes the bottom padding 48dp instead of 24dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = if (isFullscreen) 48.dp else 24.dp)
    ) {
        // No title is drawn when text is null.
        text?.let {
            Text(text = it, style = MaterialTheme.typography.titleMedium)
        }
        // A null list draws no buttons. Duplicate labels give buttons that report the same string.
        items.orEmpty().forEach { item ->
            Button(
                onClick = { onCTAClick(item) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                Text(text = item)
            }
        }
    }
}
