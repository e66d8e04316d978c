/*
 * A Compose screen over two LiveData values of the search view model: the text drives the field
 * and the create button, and the search state drives the message and the list's redraws; the list
 * is a RecyclerView built from the parts the caller passes.
 */
package com.jalromex.sleepstories.ui.playback.playlist.custom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import app.playlist.rename.SearchForTracksViewModel
import app.search.SearchState
import com.jalromex.sleepstories.R

/**
 * The track search: the search field with a close button, the message of a failed or empty
 * search, a button creating a playlist named by the typed text, and the results in the adapter's
 * grid, redrawn whenever the search state changes.
 */
@Composable
fun SearchTracksScreen(
    viewModel: SearchForTracksViewModel,
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager,
    spacers: RecyclerView.ItemDecoration,
    onClose: () -> Unit,
    onCreateNewPlaylist: (String) -> Unit,
) {
    // LiveData can hold null after the initial value, hence the null handling below.
    val text by viewModel.searchText.observeAsState("")
    val state by viewModel.searchState.observeAsState(SearchState.Initial)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each keystroke is written straight into the view model's text, and the field shows
            // whatever that LiveData then holds.
            TextField(
                value = text ?: "",
                onValueChange = { viewModel.searchText.value = it },
                placeholder = { Text(stringResource(R.string.search_tracks)) },
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        }
        // Only a failed search or one with no stories prints a line, and only when its message is
        // non-null; any other state shows nothing here.
        when (val current = state) {
            is SearchState.Error -> current.message?.let { Text(it) }
            is SearchState.Results -> if (current.stories.isEmpty()) current.noResultMessage?.let { Text(it) }
            else -> {}
        }
        // Blank text shows no button; the name is trimmed, so typing "  Night rain " creates
        // "Night rain".
        if (!text.isNullOrBlank()) {
            Button(onClick = { onCreateNewPlaylist(text!!.trim()) }) { Text(stringResource(R.string.create_playlist)) }
        }
        // The factory runs once, so the caller's layout manager and decoration are attached a
        // single time; weight(1f) gives the list the height left under the rows above.
        AndroidView(
            factory = { context ->
                RecyclerView(context).also {
                    it.layoutManager = layoutManager
                    it.addItemDecoration(spacers)
                    it.adapter = adapter
                }
            },
            update = {
                // Reading the state here redraws the list after each search.
                state
                adapter.notifyDataSetChanged()
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
    }
}
