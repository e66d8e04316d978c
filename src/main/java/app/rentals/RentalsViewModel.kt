/*
 * Builds one tile list from rented playlists and rented stories and exposes it, with loading,
 * retry and navigation flags, through a StateFlow. load flags loading, fetches both sources in the
 * view model scope and then writes either the tiles or the retry flag. A tile tap stores a
 * playlist id or a story to open, which stays set until resetSelection clears it.
 */
package app.rentals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ServiceLocator
import app.home.HomeActionListener
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.domain.toTileData
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RentalsViewModel(
    serviceLocator: ServiceLocator,
    featureFlagRepository: FeatureFlagRepository,
    private val accountDataSource: AccountDataSource,
    private val contentRepository: ContentRepository,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository
) : ViewModel(), HomeActionListener {

    private val state = MutableStateFlow(RentalsViewState())
    /**
     * Sharing starts with the first collector and lasts for the view model scope; until then this
     * holds a default RentalsViewState.
     */
    val uiState: StateFlow<RentalsViewState> = state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = RentalsViewState()
    )

    fun load() {
        updateState { copy(isLoading = true, showRetry = false) }

        // Covers throwables that escape the catch below, giving the same retry state.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            updateState { copy(isLoading = false, showRetry = true) }
            Timber.tag("RentalsViewModel")
            Timber.e(throwable)
        }

        viewModelScope.launch(errorHandler) {
            try {
                val rentedPlaylists = recommendedPlaylistRepository.getPlaylists()
                    .filter { it.isRented == true }

                val rentedStories = contentRepository.getAllStoriesNew()
                    .filter { it.isRented }

                // Playlists come first, then stories: 2 rented playlists and 3 rented stories give
                // 5 tiles, with the playlists at positions 0 and 1.
                val tiles = buildList {
                    addAll(rentedPlaylists.map { it.toTileData() })
                    addAll(rentedStories.map { it.toTileData() })
                }

                updateState { copy(isLoading = false, items = tiles, showRetry = false) }
            } catch (e: Exception) {
                updateState { copy(isLoading = false, showRetry = true) }
                Timber.tag("RentalsViewModel")
                Timber.e(e)
            }
        }
    }

    /** A playlist tile opens its playlist, a story tile its story; other tiles do nothing. */
    fun onTileTapped(tile: TileData) {
        when (tile) {
            is PlaylistTileData -> updateState { copy(openPlaylist = tile.playlist.id) }
            is StoryTileData -> updateState { copy(openStory = tile.story) }
        }
    }

    /** The retry control loads again. */
    fun onRetryClicked() {
        // Each call launches a new coroutine without cancelling earlier ones, so the last one to
        // finish decides the state.
        load()
    }

    /** Clears the selection once the screen has opened it. */
    fun resetSelection() {
        updateState { copy(openPlaylist = null, openStory = null) }
    }

    private fun updateState(update: RentalsViewState.() -> RentalsViewState) {
        // Reapplies the update to a fresh value whenever another writer has changed the state in
        // between.
        do {
            val value = state.value
        } while (!state.compareAndSet(value, value.update()))
    }
}
