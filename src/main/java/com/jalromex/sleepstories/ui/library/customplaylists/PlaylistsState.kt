/*
 * Two full-size Compose panes for the custom playlists list, one for loading and one for an empty
 * list; each takes a string resource id for its text.
 */
package com.jalromex.sleepstories.ui.library.customplaylists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.GlobalLoader
import theme.AppColors

/** The loading and empty states of the custom playlists list. */
object PlaylistsState {
    /** The app's loader with a line of text under it. */
    @Composable
    fun Loading(textResourceId: Int) {
        // Centring the column on both axes keeps the loader and its label together in the middle
        // of the page, with the label directly under the loader.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            GlobalLoader(Modifier.size(200.dp, 150.dp))
            Text(text = stringResource(textResourceId), color = AppColors.textPrimary)
        }
    }

    /** The message shown when there is nothing to list. */
    @Composable
    fun Empty(emptyStateText: Int) {
        // The 24 dp padding keeps long text off the screen edges, and the centred alignment lets
        // it wrap into centred lines.
        Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(emptyStateText),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
