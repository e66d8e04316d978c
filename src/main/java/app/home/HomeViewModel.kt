/*
 * Holds the home screen state in one StateFlow and changes it only through copy-updates.
 * loadHomeData reads the profile, checks connectivity, fetches tiles and then sets either the
 * content or the retry flag. Click handlers set one-shot open or toggle fields. These fields stay
 * set until resetEvents clears them. Playlist clicks and media updates run in coroutines that
 * receive the view model itself and write to mutableState.
 */
package app.home

import hs.a

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import app.analytics.ServiceLocator
import app.playback.MediaControllerAdapter
import ui.viewmodel.ButtonClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.jalromex.sleepstories.domain.ActivityRecommendation
import com.jalromex.sleepstories.domain.CollectionTileData
import com.jalromex.sleepstories.domain.InteractiveTileData
import com.jalromex.sleepstories.domain.PlaylistRecommendation
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.Recommendation
import com.jalromex.sleepstories.domain.StoryRecommendation
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.domain.home.HomeUpsellAction
import com.jalromex.sleepstories.networking.restapi.content.PromoPanel
import timber.log.Timber

class HomeViewModel(
    private val tileDataRepository: HomeTileDataRepository,
    val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    val contentSource: ServiceLocator,
    private val dataCacheManager: DataCacheManager,
    private val profilesRepository: ProfilesCachingRepository,
    private val settings: ActivityLauncher,
    val playbackController: MediaControllerAdapter,
    private val connectivityManager: ConnectivityManager
) : ViewModel(), ButtonClickListener {
    /**
     * Starts true so the first load shows loading even without forcing a refresh.
     */
    var refreshPending = true

    private val _homeUiState = MutableStateFlow(HomeViewState())
    /**
     * The public flow mirrors _homeUiState in viewModelScope with a fresh HomeViewState as its
     * initial value. Every writer goes through _homeUiState or mutableState.
     */
    val homeUiState: StateFlow<HomeViewState> =
        this._homeUiState.stateIn(viewModelScope, hs.q0_2.a_2.b, HomeViewState())

    /** The state that ListenToMediaUpdates and OnPlaylistClicked update. */
    val mutableState: MutableStateFlow<HomeViewState> get() = _homeUiState

    init {
        // Follows the player so the list leaves room for the mini player while one is showing.
        viewModelScope.launch { ListenToMediaUpdates(this@HomeViewModel)() }
    }

    /**
     * Releases the playback controller when the view model is cleared. After that, the controller
     * is no longer used by this class.
     */
    override fun onCleared() {
        this.playbackController.release()
    }

    fun loadHomeData(forceRefresh: Boolean) {
        // Example: the first call with false shows loading because refreshPending is true, while
        // later calls with false do not. Calls with true always show loading.
        val shouldAnimate = forceRefresh || this.refreshPending
        this._homeUiState.update { s ->
            s.copy(isLoading = shouldAnimate)
        }
        // Cleared before the coroutine starts, so only the first load counts as pending.
        this.refreshPending = false
        viewModelScope.launch {
            runCatching {
                // getOrThrow turns a failed result into an exception, which sends the whole block
                // to onFailure.
                val profile = profilesRepository.getProfileSuspend().getOrThrow()
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = if (activeNetwork != null) {
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                } else {
                    null
                }
                // The device counts as online only when an active network exists and reports
                // VALIDATED. With no active network, isOnline is false.
                val isOnline = capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                val homeData = tileDataRepository.getHomeData(isOnline).getOrThrow()
                _homeUiState.update { s ->
                    s.copy(
                        isLoading = false,
                        profile = profile,
                        homeTiles = homeData,
                        showRetry = false
                    )
                }
            }.onFailure { e ->
                val log = Timber.Forest
                log.tag("HomeViewModel")
                log.e(e, "Error loading home data")
                // On failure, profile and homeTiles keep their previous values. Only loading stops
                // and the retry flag is shown.
                _homeUiState.update { s ->
                    s.copy(
                        isLoading = false,
                        showRetry = true
                    )
                }
            }
        }
    }

    /**
     * Records an interactive as the activity to open, tagged as tapped from a home tile of
     * groupName.
     */
    fun selectActivity(song: Interactive, groupName: String) {
        this._homeUiState.update { s ->
            s.copy(
                openInteractiveActivity = SelectedContentOriginHolder(
                    interactive = song,
                    action = Action.ACTIVITY_TAPPED,
                    originMenu = Origin.HomeMenu,
                    originSubMenu = Origin.HomeTile,
                    groupName = groupName
                )
            )
        }
    }

    /**
     * Records the story to open, with song-tapped origin parameters and its group name.
     */
    fun selectSong(
        groupName: String,
        song: Story
    ) {
        this._homeUiState.update { s ->
            s.copy(
                openStory = SelectedContentOriginHolder(
                    OriginAnalyticsParams(
                        action = Action.SONG_TAPPED,
                        origin = Origin.HomeMenu,
                        originSubMenu = Origin.HomeTile
                    ),
                    song,
                    groupName
                )
            )
        }
    }

    /**
     * Clears every one-shot field at once. Loading, profile, tiles and retry are left untouched.
     */
    fun resetEvents() {
        this._homeUiState.update { s ->
            s.copy(
                openStory = null,
                openCollection = null,
                openInteractiveActivity = null,
                openPlaylist = null,
                openSearch = false,
                openProfile = false,
                toggleFavorites = null
            )
        }
    }

    fun onSearchTapped() {
        _homeUiState.update { it.copy(openSearch = true) }
    }

    fun onProfileTapped() {
        _homeUiState.update { it.copy(openProfile = true) }
    }

    /** A tile of the home list: stories and interactives are selected, playlists are fetched first. */
    fun onTileClicked(tile: TileData, groupName: String) {
        // Tiles of any other kind are ignored.
        when (tile) {
            is StoryTileData -> selectSong(groupName, tile.story)
            is InteractiveTileData -> selectActivity(tile.interactive, groupName)
            is PlaylistTileData -> viewModelScope.launch { OnPlaylistClicked(this@HomeViewModel, tile.playlist.id, groupName)() }
            is CollectionTileData -> _homeUiState.update {
                it.copy(
                    openCollection = SelectedContentOriginHolder(
                        collection = tile.collection,
                        originMenu = Origin.HomeMenu,
                        originSubMenu = Origin.HomeTile,
                        groupName = groupName
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Only story tiles can be toggled as favorites. Other kinds leave the state unchanged.
     */
    fun onAddToFavoriteClicked(tile: TileData) {
        if (tile is StoryTileData) {
            _homeUiState.update { it.copy(toggleFavorites = tile.story) }
        }
    }

    /**
     * Forces a reload, so the loading state is shown.
     */
    fun onRetryClicked() {
        loadHomeData(true)
    }

    /** The header recommendation opens like a tile of its kind. */
    fun onRecommendationClicked(recommendation: Recommendation) {
        // The recommendation's type stands in as the group name passed along.
        when (recommendation) {
            is StoryRecommendation -> selectSong(recommendation.type, recommendation.story)
            is ActivityRecommendation -> selectActivity(recommendation.interactive, recommendation.type)
            is PlaylistRecommendation -> viewModelScope.launch { OnPlaylistClicked(this@HomeViewModel, recommendation.playlist.id, recommendation.type)() }
        }
    }

    /**
     * Hands the banner action straight to the launcher's navigator.
     */
    fun onUpsellBannerActionClicked(action: HomeUpsellAction) {
        settings.navigator.invoke(action)
    }

    /** After the user acts on a cross-promotion panel the home data is reloaded. */
    fun onPromoClicked(panel: PromoPanel) {
        // Reloads without forcing, so loading shows only if a refresh is still pending.
        loadHomeData(false)
    }

    fun onPromoAppDownloaded(panel: PromoPanel) {
        loadHomeData(false)
    }

    /**
     * Resets the data cache first, so the forced reload that follows does not reuse cached
     * content.
     */
    override fun onClick() {
        this.dataCacheManager.reset()
        loadHomeData(true)
    }
}
