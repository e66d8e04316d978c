package app.home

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

internal class HomeViewModel(
    private val tileDataRepository: HomeTileDataRepository,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    private val contentSource: ServiceLocator,
    private val dataCacheManager: DataCacheManager,
    private val profilesRepository: ProfilesCachingRepository,
    private val settings: ActivityLauncher,
    private val playbackController: MediaControllerAdapter,
    private val connectivityManager: ConnectivityManager
) : ViewModel(), ButtonClickListener {
    /**
     * True until the first load, so the first load shows the loading state even without
     * forceRefresh.
     */
    private var refreshPending = true

    private val _homeUiState = MutableStateFlow(HomeViewState())
    val homeUiState: StateFlow<HomeViewState> =
        this._homeUiState.stateIn(viewModelScope, hs.q0_2.a_2.b, HomeViewState())

    /**
     * The playback controller is released when the ViewModel is cleared.
     */
    override fun onCleared() {
        this.playbackController.release()
    }

    fun loadHomeData(forceRefresh: Boolean) {
        // A later unforced reload sets isMenuLoading to false rather than leaving an earlier true
        // in place.
        val shouldAnimate = forceRefresh || this.refreshPending
        this._homeUiState.update { s ->
            s.copy(isMenuLoading = shouldAnimate)
        }
        // This is cleared before the load runs, so even if the first load fails, later unforced
        // loads do not show loading.
        this.refreshPending = false
        viewModelScope.launch {
            // A failure from either getOrThrow, or any other throw, lands in onFailure. There, the
            // previous profile and homeData are kept and isError is set.
            runCatching {
                val profile = profilesRepository.getProfileSuspend().getOrThrow()
                // The device counts as online only if the active network has the VALIDATED
                // capability. No active network, or null capabilities, counts as offline.
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = if (activeNetwork != null) {
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                } else {
                    null
                }
                val isOnline = capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                val homeData = tileDataRepository.getHomeData(isOnline).getOrThrow()
                // Success replaces the profile and homeData together and clears any earlier error.
                _homeUiState.update { s ->
                    s.copy(
                        isMenuLoading = false,
                        profile = profile,
                        homeData = homeData,
                        isError = false
                    )
                }
            }.onFailure { e ->
                val log = eu.a_2.a
                log.o("HomeViewModel")
                log.f(e, "Error loading home data")
                _homeUiState.update { s ->
                    s.copy(
                        isMenuLoading = false,
                        isError = true
                    )
                }
            }
        }
    }

    fun selectActivity(song: Interactive, groupName: String) {
        // The selection stays in state until clearSelection runs.
        this._homeUiState.update { s ->
            s.copy(
                launchActivitySelection = SelectedContentOriginHolder(
                    selectedActivity = song,
                    action = Action.ACTIVITY_TAPPED,
                    origin = Origin.HomeMenu,
                    originSubMenu = Origin.HomeTile,
                    originGroupName = groupName
                )
            )
        }
    }

    fun selectSong(
        groupName: String,
        song: Story
    ) {
        this._homeUiState.update { s ->
            s.copy(
                launchSongSelection = SelectedContentOriginHolder(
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
     * This resets every one-shot launch field. Loading, error, profile and homeData are left
     * untouched.
     */
    fun clearSelection() {
        this._homeUiState.update { s ->
            s.copy(
                launchSongSelection = null,
                launchMindfulReading = null,
                launchActivitySelection = null,
                launchPlaylist = null,
                launchSearch = false,
                showAccountMenu = false,
                actionType = null
            )
        }
    }

    override fun onClick() {
        // The cache is reset before the forced reload starts, and forcing it shows the loading
        // state.
        this.dataCacheManager.reset()
        loadHomeData(true)
    }
}
