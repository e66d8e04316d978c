package com.jalromex.sleepstories.ui.playback.playlist.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.playlist.rename.CustomPlaylistDetailViewModel
import app.ui.components.GlobalLoader
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import theme.AppColors
import ui.components.Resource

/**
 * The playlist picker: a close button, a row that starts a new playlist, then the user's custom
 * playlists (from the view model's storyState); a tapped playlist gets the story.
 */
@Composable
fun PlaylistPickerScreen(
    viewModel: CustomPlaylistDetailViewModel,
    onBack: () -> Unit,
    onCreateNewPlaylist: () -> Unit,
    onPlaylistSelected: (CustomPlaylist) -> Unit,
) {
    val state = viewModel.storyState.value as Resource<*>?
    Column(Modifier.fillMaxSize().padding(top = 36.dp)) {
        Box(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.add_tracks_to_playlist),
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                fontSize = 20.sp,
            )
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).size(24.dp)
                    .clickable(onClick = onBack),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onCreateNewPlaylist)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = stringResource(R.string.create_playlist), color = AppColors.accent)
        }
        when (state) {
            is Resource.Loading -> GlobalLoader()
            is Resource.Success -> {
                @Suppress("UNCHECKED_CAST")
                val playlists = state.data as List<CustomPlaylist>? ?: emptyList()
                LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    items(playlists) { playlist ->
                        PlaylistPickerRow(playlist, onPlaylistSelected)
                    }
                }
            }
            else -> {}
        }
    }
}

@Composable
private fun PlaylistPickerRow(playlist: CustomPlaylist, onPlaylistSelected: (CustomPlaylist) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onPlaylistSelected(playlist) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(text = playlist.name, color = AppColors.textPrimary)
            Text(
                text = pluralStringResource(R.plurals.number_of_tracks, playlist.totalTracks, playlist.totalTracks),
                color = AppColors.CarbonLight,
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_add_to_playlist_new),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
