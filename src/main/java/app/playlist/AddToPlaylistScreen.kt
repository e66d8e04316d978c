/*
 * Shows a screen listing the user's custom playlists so the current story can be added to one of
 * them. Content reads the view model's storyState and shows a centered loader while it is Loading,
 * or a lazy list once it holds a playlist list after Success or ContentError. ListAction kind 0
 * builds the list body and hands each row to PlaylistItemRenderer. Tapping a row's button runs
 * AddStoryAction, which sets storyState back to Loading and saves the playlist with the story
 * appended. The save runs on an IO thread and its result is handled on the main thread.
 */
package app.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks.ErrorCallback
import ui.components.DisposableUtils
import ui.components.Resource
import app.playlist.rename.CustomPlaylistDetailViewModel
import app.playlist.rename.SuccessCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.components.BottomActionButtons
import app.ui.components.GlobalLoader
import app.ui.components.ImageTile
import app.ui.modifiers.screenBackground
import app.ui.compose.AppTypography
import app.ui.theme.PrimaryTextColor
import app.ui.tracks.createPlaylistButton
import app.util3.TimeFormatter
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import io.reactivex.rxjava3.schedulers.Schedulers

internal object AddToPlaylistScreen {
    @Composable
    fun Content(viewModel: CustomPlaylistDetailViewModel) {
        // Content branches on this one read of storyState, so each new state the view model stores
        // chooses between the loader and the list.
        val state = viewModel.storyState.value
        Column(Modifier.screenBackground().fillMaxSize().padding(top = 36.dp)) {
            Box(Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.add_tracks_to_playlist),
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography.headline
                )
                BottomActionButtons(
                    Modifier.align(Alignment.CenterEnd).padding(top = 4.dp, end = 16.dp),
                    remember(viewModel) { { viewModel.loadingEvent.i(Unit) } }
                )
            }
            createPlaylistButton(
                Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                remember(viewModel) { SwitchAction0(viewModel, 0) } as () -> Unit
            )
            when (state) {
                is Resource.Loading<*> -> Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GlobalLoader()
                }
                is Resource.Success<*>, is Resource.ContentError<*> -> {
                    // Both Success and ContentError carry a value here; when it is null, nothing
                    // is drawn below the create button.
                    val playlists = state.value as List<CustomPlaylist>?
                    if (playlists != null) {
                        LazyColumn(
                            modifier = Modifier.padding(top = 32.dp),
                            contentPadding = PaddingValues(vertical = 6.dp),
                            content = remember(playlists, viewModel) {
                                // Keyed on playlists and viewModel, so a new list instance
                                // rebuilds the content lambda; ListAction kind 0 emits one lazy
                                // item per playlist.
                                ListAction<LazyListScope>(0, playlists, viewModel)
                            }
                        )
                        Spacer(Modifier.height(30.dp))
                    }
                }
                else -> {}
            }
        }
    }

    // Content type lookup for the list: reads the item and reports no specific type.
    internal class ItemAccessor(private val list: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            list[index]
            return null
        }
    }

    /**
     * Draws one playlist row; list gives the row's playlist and source decides which row is last,
     * so both are expected to be the same list.
     */
    internal class PlaylistItemRenderer(
        private val list: List<*>,
        private val source: List<*>,
        private val viewModel: CustomPlaylistDetailViewModel
    ) {
        @Composable
        operator fun invoke(listScope: LazyItemScope, index: Int) {
            val playlist = list[index] as CustomPlaylist
            // Remembered without keys, so these values come from the playlist seen when this row
            // slot was first composed.
            val totalTracks = remember { playlist.totalTracks }
            val totalPlaylistDuration = remember { playlist.totalPlaylistDuration }
            // Only the row at source.lastIndex gets 32dp bottom padding and a divider; with 4
            // playlists that is index 3 alone.
            ImageTile(
                modifier = Modifier.padding(bottom = if (index == source.lastIndex) 32.dp else 0.dp),
                tileUrl = playlist.playlistTileUrl.orEmpty(),
                title = LocalContext.current.resources.getQuantityString(
                    R.plurals.number_of_tracks,
                    totalTracks,
                    totalTracks
                ),
                duration = playlist.name,
                desc = TimeFormatter.formatDuration(totalPlaylistDuration),
                buttonView = R.drawable.ic_add_to_playlist_new,
                action = remember(viewModel, playlist) { AddStoryAction(viewModel, playlist) },
                showDivider = index == source.lastIndex
            )
        }
    }

    internal class AddStoryAction(
        private val viewModel: CustomPlaylistDetailViewModel,
        private val playlist: CustomPlaylist
    ) : () -> Unit {

        override operator fun invoke() {
            // The new id list keeps the playlist's existing ids in order and appends the screen's
            // story: stories [5, 9] and story 12 give [5, 9, 12], and an id already present is
            // appended again.
            val storyIds = playlist.stories.map { it.id }.toMutableList()
            storyIds.add(viewModel.story.id)
            // Setting Loading makes Content swap the list for the loader until storyState is
            // assigned again.
            viewModel.storyState.value = Resource.Loading<List<CustomPlaylist>>(null, null, null)
            // The repository update runs on the IO scheduler, its result is delivered on the
            // Android main thread to SuccessCallback or ErrorCallback, and the subscription is
            // added to viewModel.disposables.
            DisposableUtils.add(
                viewModel.disposables,
                viewModel.playlistRepository.updatePlaylistWithStories(playlist, storyIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessCallback(viewModel, playlist), ErrorCallback(3, viewModel))
            )
        }
    }
}
