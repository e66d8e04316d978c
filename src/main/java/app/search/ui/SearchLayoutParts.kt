package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.search.ScreenState
import app.search.SearchViewModel
import app.ui.components.playlistTile
import app.ui.components.storyTile
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup
import com.jalromex.sleepstories.data.model.search.ViewFilterLink
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import theme.TextColor
import theme.appTypography

// The names SearchLayout reads on the search view model, for the view model's own signals.
val SearchViewModel.searchCollections: LiveData<List<SearchCollection>> get() = collectionsSignal
val SearchViewModel.filterData: LiveData<List<SearchFiltersGroup>> get() = filterGroupsSignal
/** The time of the last refresh of a filter's tiles (a new value each time). */
val SearchViewModel.filterReset: LiveData<Long> get() = longSignal
val SearchViewModel.loading: LiveData<Boolean> get() = loadingSignal
val SearchViewModel.renderState: LiveData<ScreenState> get() = screenStateSignal
/** The query handed in from elsewhere, shown in the search field (cleared once the user types). */
val SearchViewModel.isAppBarExpanded: LiveData<String> get() = titleSignal
val SearchViewModel.storySearchTile: SnapshotStateList<TileData> get() = tilesState
val SearchViewModel.searchUiState: MutableState<ViewFilterLink?> get() = stateFlow

/** The search bar's back button: closes the search (the fragment finishes on clearSignal). */
fun SearchViewModel.onBackPressed() {
    clearSignal.value = Unit
}

/** Focusing the search field leaves the browse view (collections or a filter) for the search view. */
fun SearchViewModel.onSearchFocused(state: ScreenState) {
    if (state is ScreenState.InitialState || state is ScreenState.FilterState) {
        setState(ScreenState.EmptyState.instance)
    }
}

/** The grid's column count follows the display width, so a window change needs no work here. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun SearchViewModel.onWindowChanged(windowInfo: WindowInfo) {
}

/** Retries after an error: the last query again, or else the collections. */
fun SearchViewModel.onRetryPressed() {
    if (pendingQuery.isNotEmpty()) {
        onStoryPlayClicked.onNext(pendingQuery)
    } else {
        loadCollections()
    }
}

/** The search collections list (CollectionComponents.CollectionList). */
@Composable
fun CollectionSection(modifier: Modifier, list: List<SearchCollection>, onClick: (SearchCollection) -> Unit) {
    CollectionComponents.CollectionList(modifier, list, onClick)
}

/** The empty search: the sleepy paws animation, a bold title and a subtitle, centred. */
@Composable
fun SearchEmptyView() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("search_sleepypaws.json"))
        LottieAnimation(composition, Modifier.height(173.dp).size(173.dp))
        Text(
            stringResource(R.string.empty_search_title),
            Modifier.padding(start = 30.dp, top = 41.dp, end = 30.dp),
            color = TextColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = appTypography.bodyText
        )
        Text(
            stringResource(R.string.empty_search_subtitle),
            Modifier.padding(start = 30.dp, top = 10.dp, end = 30.dp),
            color = TextColor,
            textAlign = TextAlign.Center,
            style = appTypography.bodyText
        )
    }
}

/**
 * The search grid: one cell per tile (story and playlist tiles; other tiles draw nothing), then,
 * when there is a filter link, one full-width cell with its button, which asks the app to show that
 * filter on its tab.
 */
fun LazyGridScope.ItemClickAction(
    tiles: SnapshotStateList<TileData>,
    filterLink: ViewFilterLink?,
    viewModel: SearchViewModel,
    columns: Int
) {
    items(tiles.size) { index ->
        when (val item = tiles[index]) {
            is StoryTileData -> storyTile(
                story = item.story,
                loading = false,
                onTileTap = { viewModel.onStoryOpened("", item.story) }
            )
            is PlaylistTileData -> playlistTile(
                playlist = item.playlist,
                onTileTap = { viewModel.onPlaylistOpened(item.playlist.id, "") }
            )
            else -> {}
        }
    }
    filterLink?.let { link ->
        item(span = { GridItemSpan(columns) }) {
            SearchLinkButton(link.buttonLabel, link.filterId, null) { filterId, _ ->
                val tab = link.tabNavigationTarget
                if (filterId != null && tab != null) {
                    viewModel.pairSignal.value = filterId to tab
                }
            }
        }
    }
}
