/*
 * Shows the rentals screen as a loading, error, empty or tile-grid view, all driven by
 * RentalsViewModel state. RentalsScreen collects that state, asks the view model to load on
 * ON_CREATE, and passes tile taps and retries back to it. It also turns a pending openStory or
 * openPlaylist into a navigation callback. RentalsContent chooses the view, and TileGrid lays the
 * tiles out in a fixed-column lazy grid filled by a TileGridContent instance.
 */
package app.rentals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rentals.RentalsViewModel
import app.rentals.RentalsViewState
import app.tiles.HomeRowSettings
import app.ui.components.EmptyPlaylistContent
import app.ui.components.ErrorView
import app.ui.components.LoadingIndicator
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.TileData
import org.koin.androidx.compose.koinViewModel
import ui.components.DisposableUtils

@Composable
internal fun RentalsScreen(
    openPlaylist: (String) -> Unit,
    openStory: (Story) -> Unit,
    viewModel: RentalsViewModel = koinViewModel(),
) {
    // State is collected only while the lifecycle is at least STARTED, so updates pause in the
    // background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Calls load when the lifecycle owner dispatches ON_CREATE, not on each recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.load()
    }
    RentalsContent(
        uiState.value,
        viewModel::onTileTapped,
        viewModel::onRetryClicked,
    )

    // A pending story wins over a pending playlist when both are set. Each effect is keyed on
    // Unit, so it starts once while its branch stays in composition. It clears the selection in
    // the view model, then calls the navigation callback.
    when {
        uiState.value.openStory != null -> LaunchedEffect(Unit) {
            viewModel.resetSelection()
            openStory(uiState.value.openStory!!)
        }

        uiState.value.openPlaylist != null -> LaunchedEffect(Unit) {
            viewModel.resetSelection()
            openPlaylist(uiState.value.openPlaylist!!)
        }
    }
}

@Suppress("LongParameterList")
@Composable
internal fun RentalsContent(
    uiState: RentalsViewState,
    onTileTapped: (TileData) -> Unit,
    onRetry: () -> Unit,
) {
    val tiles = uiState.items
    val resources = LocalContext.current.resources

    // Calculate the grid columns from the screen width in dp
    val columns = remember {
        // Computed once while this content stays in composition. Width in dp is pixels over
        // density, truncated: 1080 px at density 2.625 gives 411 dp and 2 columns, 600 dp gives 3,
        // 900 gives 4, and above 1024 gives 5.
        with(resources.displayMetrics) {
            (widthPixels / density).toInt()
        }.let { width ->
            when {
                width > 1024 -> 5
                width > 800 -> 4
                width > 470 -> 3
                else -> 2
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 50.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Branch order sets priority: loading hides an error, and an error hides the empty or grid
        // view.
        when {
            uiState.isLoading -> Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingIndicator()
            }

            uiState.showRetry -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                ErrorView(stringResource(R.string.general_error), onRetry)
            }

            tiles.isEmpty() -> EmptyPlaylistContent(
                Modifier.padding(top = 14.dp),
                stringResource(R.string.rentals_empty_screen),
            )

            // Arrange the tiles in a grid with the calculated column count
            else -> TileGrid(
                columns,
                tiles,
                onTileTapped,
            )
        }
    }
}

@Composable
@Suppress("LongMethod")
internal fun TileGrid(
    columns: Int,
    tiles: List<TileData>,
    onTileTapped: (TileData) -> Unit,
) {
    val homeRowSettings = DisposableUtils.consumeSettings(
        HomeRowSettings.phoneSettings,
        HomeRowSettings.tabletSettings,
    )
    // Height is 500 dp per column, e.g. 1500 dp for 3 columns, not derived from the tile count.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(500.dp * columns),
        contentPadding = PaddingValues(start = 6.dp, end = 6.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(tiles, homeRowSettings, onTileTapped) {
            // Keyed on tiles, settings and callback, so the grid keeps one content instance until
            // any of them changes.
            TileGridContent(tiles, homeRowSettings, onTileTapped)
        },
    )
}
