/*
 * Draws a list item that shows the loader centered in a full-width box 250dp tall;
 * PlaylistListContent adds it after the header whenever its item list is empty.
 */
package app.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.GlobalLoader

internal class LoadingItem {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) =
        Box(modifier = Modifier.fillMaxWidth().height(250.dp)) {
            GlobalLoader(modifier = Modifier.align(Alignment.Center))
        }
}
