/*
 * Holds the shared state and UI events of the playlist details screens and ties them to a media
 * controller. loadMediaPlayer starts coroutines that connect the controller and turn its state,
 * command and position flows into LiveEvents. Taps on tracks go through onTrackSelected, which
 * either emits an openPlaylistEvent or toggles the current track, using currentTrackIndex and the
 * player state to decide. Analytics origin fields are set by updateOrigin and read by
 * createAnalyticsParams, and onCleared disposes subscriptions, drops the favorites listener and
 * releases the controller.
 */
package app.playlist.details

import n6.i

import app.analytics.ServiceLocator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistState
import ui.components.LiveEvent
import components.composite
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import timber.log.Timber
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.playback.MediaControllerAdapter
import app.playback.PlaybackSelection
import app.playback.PlayerState
import n6.l
import n6.l0
import n6.p
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Abstract base for the details screens; subclasses override the open lifecycle hooks and may
 * override analytics and origin handling, while the track and player logic here is shared.
 */
abstract class PlaylistDetailsViewModel(
    val accountDataSource: AccountDataSource,
    val analyticsProvider: ServiceLocator,
    val favoritesRepository: FavoritesRepository,
    val playlistInfo: PlaybackSelection,
    val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    featureFlagRepository: FeatureFlagRepository,
    val iapBillingDataSource: IAPBillingDataSource,
    val iapBillingRepository: IAPBillingRepository,
    val contentDynamicRepository: ContentDynamicRepository,
    val iapPricesRepository: IAPPricesRepository,
    val mediaPlayerController: MediaControllerAdapter,
) : ViewModel(), PlaylistCallbacks, CacheSourceEmitter, OnFavoritesReloadedListener {
    /**
     * Holds the favorites subscriptions from onFavoritesLoadSuccess; it is disposed in onCleared.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Carries a SelectedContentOriginHolder with the analytics params, track index, playlist and
     * group name built in onTrackSelected.
     */
    val openPlaylistEvent: LiveEvent<SelectedContentOriginHolder> = LiveEvent()
    /**
     * Receives null or -1 when no track is current, otherwise the controller's track index.
     */
    val currentTrackIndexEvent: LiveEvent<Int?> = LiveEvent()
    /**
     * Receives 0 for ended, idle or paused, 1 for buffering and 2 for playing.
     */
    val playerStateIndexEvent: LiveEvent<Int> = LiveEvent()

    val originEvent: LiveEvent<SelectedContentOriginHolder> = LiveEvent()
    val onStoryClicked: LiveEvent<Unit> = LiveEvent()
    val playlistEvent: LiveEvent<BasePlaylist> = LiveEvent()
    val refreshEvent: LiveEvent<Unit> = LiveEvent()
    val onCustomPlaylistSelected: LiveEvent<Unit> = LiveEvent()
    val closeEvent: LiveEvent<Unit> = LiveEvent()
    val positionEvent: LiveEvent<Int> = LiveEvent()
    val titleEvent: LiveEvent<Pair<String, String?>> = LiveEvent()
    val originUpdatedEvent: LiveEvent<Unit> = LiveEvent()
    val backEvent: LiveEvent<Unit> = LiveEvent()

    val loadingEvent: LiveEvent<Boolean> = LiveEvent()
    val loadEvent: LiveEvent<Int> = LiveEvent()
    val customPlaylistEvent: LiveEvent<CustomPlaylist> = LiveEvent()
    val trackCountEvent: LiveEvent<Int> = LiveEvent()
    val retryEvent: LiveEvent<Unit> = LiveEvent()
    val emptyVisibleEvent: LiveEvent<Boolean> = LiveEvent()
    val contentVisibleEvent: LiveEvent<Boolean> = LiveEvent()
    val selectedPlaylistEvent: LiveEvent<BasePlaylist> = LiveEvent()
    val favoriteEvent: LiveEvent<Boolean> = LiveEvent()

    val messageEvent: LiveEvent<PlaylistState> = LiveEvent()
    val rentedEvent: LiveEvent<Boolean> = LiveEvent()
    val purchaseEvent: LiveEvent<Unit> = LiveEvent()
    val restoreEvent: LiveEvent<Unit> = LiveEvent()
    val navigateEvent: LiveEvent<Unit> = LiveEvent()
    val dismissEvent: LiveEvent<Unit> = LiveEvent()

    val errorEvent: LiveEvent<String> = LiveEvent()

    /**
     * Stays null until a subclass sets it; onTrackSelected emits nothing while it is null.
     */
    var playlist: BasePlaylist? = null
    var playlistId: String = ""
    var groupName: String? = null
    var isLoading: Boolean = false
    /**
     * Consumed once by playPendingTrack, which clears it before starting playback.
     */
    var autoPlayPending: Boolean = false
    var action: Action? = null
    var originMenu: Origin? = null
    var originSubMenu: Origin? = null
    var story: Story? = null
    var pendingOrigin: Origin = Origin.RecommendedPlaylistDetailsMenu

    /**
     * -1 means no current track; it is reset when the player goes idle or ends and in
     * clearCurrentTrack.
     */
    var currentTrackIndex: Int = -1
    var currentTrackKey: String = ""
    /**
     * In these states, tapping the already current track opens the playlist again instead of
     * toggling playback.
     */
    val idlePlayerStates: List<PlayerState> = listOf(PlayerState.ENDED, PlayerState.IDLE, PlayerState.UNKNOWN)

    /**
     * Cancels subscriptions first, then unregisters the favorites listener, then releases the
     * controller, so no callback arrives while the controller is being released.
     */
    final override fun onCleared() {
        disposables.dispose()
        favoritesRepository.removeOnFavoritesUpdateListener(this)
        mediaPlayerController.release()
    }

    open fun onResume() {
    }

    open fun onStart() {
    }

    open fun onPlayerEvent(uiState: Any?) {
    }

    /**
     * Shows the selected playlist again after it was edited elsewhere; the screens that can edit
     * their playlist override it.
     */
    open fun refreshSelectedPlaylist() {
    }

    open fun onStop() {
    }

    /**
     * The playlist's main button; the custom playlist screen plays its playlist from it.
     */
    open fun onUnlockClicked() {
    }

    /**
     * Bottom bar taps always lead to an open event once a playlist is set. A tap in the list opens
     * the track when it differs from currentTrackIndex or the player is idle. Otherwise it
     * toggles: with currentTrackIndex 3, index 3 and state PAUSED it calls p, and with PLAYING it
     * calls l.
     */
    fun onTrackSelected(index: Int, fromBottomBar: Boolean) {
        if (fromBottomBar) {
            createAnalyticsParams()
                .apply {
                    // Inside apply this is the fresh OriginAnalyticsParams, so
                    // UNLOCK_BOTTOM_SHEET_TAPPED is kept only when the action field already held
                    // it; any other action becomes PLAYLIST_SELECTED.
                    this.action =
                        if (this.action == Action.UNLOCK_BOTTOM_SHEET_TAPPED) {
                            Action.UNLOCK_BOTTOM_SHEET_TAPPED
                        } else {
                            Action.PLAYLIST_SELECTED
                        }
                }.let { analyticsParams ->
                    SelectedContentOriginHolder(analyticsParams).apply {
                        this.index = index
                        this.playlist = this@PlaylistDetailsViewModel.playlist
                        this.groupName = this@PlaylistDetailsViewModel.groupName
                    }
                }.takeIf {
                    // The holder is built either way, but it is only emitted when a playlist is
                    // set.
                    playlist != null
                }?.let {
                    openPlaylistEvent.i(it)
                }
        } else {
            if (currentTrackIndex != index || idlePlayerStates.contains(mediaPlayerController.stateOutput.value)) {
                if (playlist != null) {
                    openPlaylistEvent.i(
                        createAnalyticsParams()
                            .apply {
                                this.action = Action.SONG_TAPPED
                            }.let { analyticsParams ->
                                SelectedContentOriginHolder(analyticsParams).apply {
                                    this.index = index
                                    this.playlist = this@PlaylistDetailsViewModel.playlist
                                    this.groupName = this@PlaylistDetailsViewModel.groupName
                                }
                            }
                    )
                }
            } else {
                // BUFFERING, and any other state that is neither paused nor playing, leaves
                // playback untouched.
                if (mediaPlayerController.stateOutput.value == PlayerState.PAUSED) {
                    mediaPlayerController.mediaController?.p()
                } else if (mediaPlayerController.stateOutput.value == PlayerState.PLAYING) {
                    mediaPlayerController.mediaController?.l()
                }
            }
        }
    }

    /**
     * Each call launches four more coroutines in viewModelScope, so calling it twice doubles the
     * collectors; all of them stop when the view model is cleared.
     */
    fun loadMediaPlayer() {
        // A Timber tag applies only to the next log call, so it is set again before each one.
        Timber.tag("PlaylistDetailsVM")
        Timber.d("loading playlist player")

        viewModelScope.launch {
            // The position is read only after connect returns.
            mediaPlayerController.connect()

            positionEvent.i(mediaPlayerController.sessionOutput.value)
        }

        viewModelScope.launch {
            mediaPlayerController.stateFlow.collect {
                Timber.tag("PlaylistDetailsVM")
                Timber.d("playlist state changed: %s", it.name)

                // Ignore state changes while a different playlist is the one playing.
                if (playlist?.takeIf {
                        // Joins the first component of every story and hashes the result: stories
                        // keyed "a" and "b" give "ab".hashCode() widened to Long.
                        playlistInfo.storyHash != it.stories.joinToString("") { it.component1() }.hashCode().toLong()
                    }?.takeIf {
                        mediaPlayerController.stateOutput.value != PlayerState.ENDED
                    } != null &&
                    mediaPlayerController.stateOutput.value == PlayerState.PLAYING
                ) {
                    Timber.tag("PlaylistDetailsVM")
                    Timber.w("Content displayed in this screen does not match with content currently being played!")
                    return@collect
                }

                // Decides from stateOutput rather than the collected value, so the current state
                // at the time of the check is used.
                when (mediaPlayerController.stateOutput.value) {
                    PlayerState.ENDED,
                    PlayerState.IDLE,
                    -> {
                        playerStateIndexEvent.i(0)
                        currentTrackIndexEvent.i(-1)
                        // Resets the index so that the next tap on any track reopens the playlist.
                        currentTrackIndex = -1
                    }
                    PlayerState.BUFFERING -> {
                        playerStateIndexEvent.i(1)
                    }
                    PlayerState.PLAYING -> {
                        playerStateIndexEvent.i(2)

                        // The track index is only refreshed while playing; BUFFERING and PAUSED
                        // keep the last index.
                        updateCurrentTrack()
                    }
                    PlayerState.PAUSED -> playerStateIndexEvent.i(0)
                    PlayerState.UNKNOWN -> {}
                }
            }
        }

        viewModelScope.launch {
            // Any command emission refreshes the track index, whatever the command holds.
            mediaPlayerController.commands.collect {
                Timber.tag("PlaylistDetailsVM")
                Timber.d("playlist tracks changed")
                updateCurrentTrack()
            }
        }

        viewModelScope.launch {
            // A null session value is passed on as a null position.
            mediaPlayerController.sessionOutput.collect {
                positionEvent.i(it?.toInt())
            }
        }
    }

    /**
     * Builds a new object on each call from action, originMenu and originSubMenu, so callers can
     * change its action without touching these fields.
     */
    open fun createAnalyticsParams(): OriginAnalyticsParams {
        return OriginAnalyticsParams(
            action = action,
            origin = originMenu,
            originSubMenu = originSubMenu,
        )
    }

    /**
     * With a null holder only originUpdatedEvent fires. A null originMenu in the holder falls back
     * to LibraryMenu, while a null sub menu, action or story keeps the previous value.
     */
    open fun updateOrigin(selectedContentOriginHolder: SelectedContentOriginHolder?) {
        selectedContentOriginHolder?.let {
            if (it.originMenu != null) {
                originMenu = it.originMenu
            } else {
                originMenu = Origin.LibraryMenu
            }
            it.originSubMenu?.let {
                originSubMenu = it
            }
            it.action?.let {
                action = it
            }
            it.story?.let {
                story = it
            }
        }

        originUpdatedEvent.i(Unit)
    }

    /**
     * Makes the next tap on the previous track open the playlist instead of toggling playback.
     */
    final override fun clearCurrentTrack() {
        currentTrackIndex = -1
        onCustomPlaylistSelected.i(Unit)
    }

    /**
     * A null index, as when there is no media controller, is always emitted and stored as -1. With
     * a current index of 2, a new index of 2 emits nothing and a new index of 4 emits 4 and stores
     * it.
     */
    fun updateCurrentTrack() {
        val newTrackIndex: Int? = mediaPlayerController.mediaController?.l0()

        if (newTrackIndex == null || currentTrackIndex != newTrackIndex) {
            currentTrackIndexEvent.i(newTrackIndex)

            currentTrackIndex = newTrackIndex ?: -1
        }
    }

    /**
     * The first story's indexOf is the first match, which is 0, so this opens track 0 through the
     * bottom bar path and its analytics action.
     */
    fun playPendingTrack() {
        if (autoPlayPending) {
            autoPlayPending = false

            playlist?.stories?.firstOrNull()?.let { story ->
                playlist?.stories?.indexOf(story)?.let {
                    onTrackSelected(it, true)
                }
            }
        }
    }

    final override fun onFavoritesLoadStarted() {
    }

    /**
     * The favorites list is fetched but not used; on success the current playlist is marked as a
     * favorites reload and emitted again. The callback runs on the io scheduler, and errors go to
     * ErrorConsumer.
     */
    final override fun onFavoritesLoadSuccess() {
        disposables.composite(
            favoritesRepository
                .getFavorites()
                .observeOn(Schedulers.io())
                .subscribeWith(
                    ConsumerSingleObserver(
                        {
                            playlist?.let { recommendedPlaylist ->
                                recommendedPlaylist.isFavoriteReload = true

                                playlistEvent.i(recommendedPlaylist)
                            }
                        },
                        ErrorConsumer(),
                    ),
                ),
        )
    }

    /**
     * Only a non-null playlist with 0 tracks shows the empty view; a null playlist shows the
     * content view.
     */
    fun updatePlaylistVisibility(playlist: BasePlaylist?) {
        if (playlist != null && playlist.totalTracks == 0) {
            contentVisibleEvent.i(false)
            emptyVisibleEvent.i(true)
        } else {
            contentVisibleEvent.i(true)
            emptyVisibleEvent.i(false)
        }
    }

    /**
     * Passes the tapped position on as a list tap; the story itself is not used.
     */
    final override fun onStoryClicked(
        story: Story,
        position: Int,
    ) {
        onTrackSelected(position, false)
    }

    override fun onStoryUnavailable(story: Story) {
        // Don't care about this here
    }

    override fun onCustomPlaylistSelected(customPlaylist: CustomPlaylist) {
        // Don't care about this here
    }
}
