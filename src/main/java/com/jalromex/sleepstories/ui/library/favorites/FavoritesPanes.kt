/*
 * A single full-size Compose pane shown while the favourites load.
 */
package com.jalromex.sleepstories.ui.library.favorites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.GlobalLoader

/** The favourites page while its stories load: the app's loader, centred. */
@Composable
fun FavoritesLoadingPane() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The loader gets the same fixed 200 by 150 dp size as the custom playlists' loading pane.
        GlobalLoader(Modifier.size(200.dp, 150.dp))
    }
}
