/*
 * Builds the add-tracks screen from LiveData of two view models. SuggestionsViewModel supplies the
 * query, search results, favourites, suggestions, selected ids, the last toggle and the limit
 * flag. CustomPlaylistViewModel supplies the loading flag and receives every toggle and the save.
 * Each tap passes the story with whether it is being added, judged from the current selected ids.
 */
package customplaylist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.listeners.CustomPlaylistViewModel
import app.listeners.NextAction
import app.playlist.rename.SuggestionsViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import theme.AppColors

/**
 * The add-tracks screen of a custom playlist (written here: the fragment names it, it exists
 * nowhere): a search for tracks, the profile's favourites and the suggested tracks, each a row that
 * adds or removes its story, and save, which sends the changes and closes.
 */
@Composable
fun AddTracksScreen(tracksViewModel: SuggestionsViewModel, playlistViewModel: CustomPlaylistViewModel) {
    val query by tracksViewModel.queryEvent.observeAsState("")
    val results by tracksViewModel.searchResults.observeAsState(emptyList())
    val favorites by tracksViewModel.favorites.observeAsState(emptyList())
    val suggestions by tracksViewModel.storiesEvent.observeAsState(emptyList())
    val selected by tracksViewModel.selectedIds.observeAsState(emptySet())
    val toggled by tracksViewModel.toggled.observeAsState()
    val limitReached by tracksViewModel.limitReached.observeAsState(false)
    // Loading starts as true, so the suggestions section stays hidden until the playlist view
    // model reports that loading has ended.
    val loading by playlistViewModel.loadingState.observeAsState(true)
    // The added flag is the inverse of the current selection: a story whose id is in selected is
    // sent as removed (false), any other as added (true). Selection is read from one view model
    // and toggles go to the other, so a checkbox only changes once selectedIds emits a new set.
    val onToggle = { story: Story -> playlistViewModel.onStoryToggled(story, story.id !in selected) }

    // verticalScroll comes before padding, so the padding scrolls with the content. The rows are
    // built with forEach rather than a lazy list, so every row of every section is composed at
    // once.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            text = stringResource(R.string.add_tracks_to_playlist),
            color = AppColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        TextField(
            value = query.orEmpty(),
            onValueChange = { tracksViewModel.search(it) },
            label = { Text(stringResource(R.string.search_tracks)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // A null, empty or all-spaces query falls back to favourites and suggestions; any other
        // text shows only the search results.
        if (!query.isNullOrBlank()) {
            StoryRows(results, selected, onToggle)
        } else {
            Header(stringResource(R.string.title_my_favorites))
            StoryRows(favorites, selected, onToggle)
            if (!loading) {
                Header(stringResource(R.string.title_moshi_playlist))
                StoryRows(suggestions.orEmpty(), selected, onToggle)
            }
        }
        // toggled is destructured into story, playlist and added, and the chosen string takes
        // story and playlist as its two format arguments. Nothing shows until the first toggle
        // arrives.
        toggled?.let { (story, playlist, added) ->
            Text(
                stringResource(if (added) R.string.add_fav_to_playlist else R.string.removed_fav_to_playlist, story, playlist),
                color = AppColors.textPrimary,
            )
        }
        if (limitReached) {
            Text(stringResource(R.string.custom_playlist_limit_reached), color = AppColors.textPrimary)
        }
        // Save passes CLOSE_SHOW_PLAYLIST as the step to take once the changes are saved.
        Button(onClick = { playlistViewModel.saveChangesThen(NextAction.CLOSE_SHOW_PLAYLIST) }) {
            Text(stringResource(R.string.save))
        }
    }
}

@Composable
private fun Header(text: String) {
    Text(text, color = AppColors.textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
}

/**
 * A row and its checkbox call the same onToggle, so tapping either one toggles the story once.
 * checked reflects only whether the id is in selected.
 */
@Composable
private fun StoryRows(stories: List<Story>, selected: Set<String>, onToggle: (Story) -> Unit) {
    stories.forEach { story ->
        Row(
            Modifier.fillMaxWidth().clickable { onToggle(story) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(story.name, color = AppColors.textPrimary, modifier = Modifier.weight(1f))
            Checkbox(checked = story.id in selected, onCheckedChange = { onToggle(story) })
        }
    }
}
