/*
 * Drives the story player screen: onCreate stores the ids and origin, starts the player and its
 * collectors in viewModelScope, and loadStory fetches the story through Rx, with applyStory
 * writing it into story and uiState. The UI reads sharedUiState, a StateFlow shared from uiState,
 * and every change goes through uiState.update on a copy of the current PlayerViewState.
 * syncPlaybackState turns audioPlayer's stateOutput and mediaController into a PlaybackState,
 * progress and remaining time, and runs a one-second loop job while playing. The play, favorite
 * and download actions first call refreshPlaybackState, which shows the overlay and restarts the
 * hide timer job. buildPromoCard and formatPromoText build the rental and subscription promo
 * cards, and onCleared disposes the Rx subscriptions and releases the player.
 */
package app.player

import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player.ui.SelectedOriginCollector
import app.analytics.ServiceLocator
import app.download.DownloadButtonView
import ui.viewmodel.ButtonClickListener
import app.playback.MediaControllerAdapter
import app.playback.PlayerState
import ui.components.Resource
import app.ui.components.PlaybackState
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.purchase.ProductAnalyticsParams
import com.jalromex.sleepstories.analytics.purchase.ProductType
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.billing.inapp.InAppProduct
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.filters.RentalPromoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.tracks.TrackRentalButtonAction
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreenCard
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Dependencies marked internal rather than private can be reached from the same module, including
 * from the loader and collectors that onCreate hands this instance to. cleanup starts listening in
 * onCreate and stops in onCleared.
 */
class PlayerViewModel(
    internal val accountDataSource: AccountDataSource,
    private val contentRepository: ContentRepository,
    private val favoritesRepository: FavoritesRepository,
    private val serviceLocator: ServiceLocator,
    private val storyDownloadRepository: StoryDownloadRepository,
    internal val audioPlayer: MediaControllerAdapter,
    internal val cleanup: CastStateSource,
    private val rentalPromoRepository: RentalPromoRepository,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    internal val iapBillingRepository: IAPBillingRepository,
    private val iapPricesRepository: IAPPricesRepository,
    private val iapBillingDataSource: IAPBillingDataSource,
    internal val contentDynamicRepository: ContentDynamicRepository,
    internal val platformConfigDataSource: PlatformConfigDataSource
) : ViewModel(), ButtonClickListener {

    /**
     * playStory sets this when the controller is idle or ended, or holds another media item. Null
     * means no start request is waiting.
     */
    @JvmField val selectedOriginState =
        mutableStateOf<SelectedContentOriginHolder?>(null)

    /**
     * uiState is the only writable screen state. update applies its lambda atomically, so two
     * writers changing different fields do not overwrite each other.
     */
    internal val uiState = MutableStateFlow(PlayerViewState())
    /**
     * With Lazily, sharing starts at the first collector and then lasts as long as viewModelScope.
     * Until then readers see a fresh default PlayerViewState.
     */
    val sharedUiState: StateFlow<PlayerViewState> = uiState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PlayerViewState())

    /**
     * Holds the one-second position loop. Each branch of syncPlaybackState cancels it before any
     * relaunch, so this field never holds two loops.
     */
    private var playbackJob: Job? = null
    /**
     * Holds the job running playbackObserver. restartPlaybackObserver cancels it before replacing
     * it.
     */
    private var promoJob: Job? = null

    var analyticsParams: OriginAnalyticsParams? = null
    /**
     * Set by onCreate. loadStory fetches this id, and playStory and syncPlaybackState compare it
     * with the controller's current mediaId.
     */
    var storyId: String? = null
    var contentSource: String? = null
    /**
     * When set, this takes precedence over the story's linkedRentalPlaylistId in buildPromoCard.
     */
    var rentalPlaylistId: String? = null
    var storyLoadSubscription: Disposable? = null
    var favoriteSubscription: Disposable? = null
    var downloadProgressSubscription: Disposable? = null
    /**
     * The latest loaded story, written by applyStory. Most actions return or skip their work while
     * it is null.
     */
    var story: Story? = null
    /**
     * buildPromoCard caches every playlist it fetches here, including one that is not rentable.
     */
    var rentalPlaylist: Playlist? = null
    var promoScreen: TrackRentalPromoScreen? = null
    /**
     * Stays true until playStory runs or syncPlaybackState sees PLAYING.
     */
    var firstPlayPending = true

    /**
     * A null analyticsParams or action falls back to LOCKED_SONG_TAPPED. The story fields always
     * come from the current story, not from analyticsParams.
     */
    fun buildAnalyticsParams() = analyticsParams.let {
        AccountAnalyticsParams(
            action = it?.action ?: Action.LOCKED_SONG_TAPPED,
            priorAction = it?.priorAction,
            origin = it?.origin,
            originSubMenu = it?.originSubMenu,
            storyId = story?.id,
            storyName = story?.name,
            storyType = story?.contentType
        )
    }

    /**
     * The branches are tried in order: playlist rental, track rental, then subscription. The first
     * branch whose condition holds decides the result, so a RENT card with playlist labels and a
     * non-rentable playlist returns null without trying the track rental branch. Null is also
     * returned while no story is loaded.
     */
    suspend fun buildPromoCard(card: TrackRentalPromoScreenCard): BottomSheetCardViewData? {
        val storyValue = story ?: return null
        // This branch needs a playlist id from either source plus playlist labels.
        return if (card.buttonAction == TrackRentalButtonAction.RENT && (rentalPlaylistId != null || storyValue.linkedRentalPlaylistId != null) && card.playlistLabels != null) {
            // The screen's rentalPlaylistId wins over the story's linked id.
            val playlistId = rentalPlaylistId ?: storyValue.linkedRentalPlaylistId ?: return null
            // This suspends on the repository call. A null playlist fails the isRentable check
            // below.
            val playlist = recommendedPlaylistRepository.getPlaylist(playlistId)
            rentalPlaylist = playlist
            val labels = card.playlistLabels
            if (playlist?.isRentable == true) {
                BottomSheetCardViewData(
                    title = formatPromoText(labels?.title, playlist = playlist),
                    text = formatPromoText(labels?.text, playlist = playlist),
                    buttonLabel = formatPromoText(labels?.buttonLabel, playlist = playlist),
                    action = CardAction.RENT_PLAYLIST,
                )
            } else {
                null
            }
        } else if (card.buttonAction == TrackRentalButtonAction.RENT && card.storyLabels != null && storyValue.isRentable) {
            // Only the first emission of the price stream is used.
            val priceResult =
                iapPricesRepository.getPriceForSku(storyValue.productId!!).first()
            val labels = card.storyLabels
            // Success gives a card with the price filled in, and ContentError is logged. Any other
            // Resource state yields null.
            when (priceResult) {
                is Resource.Success -> {
                    // Missing story labels become empty strings, which formatPromoText returns
                    // unchanged as empty strings.
                    val product = priceResult.data
                    BottomSheetCardViewData(
                        title = formatPromoText(labels?.title ?: "", story = storyValue, product = product),
                        text = formatPromoText(labels?.text ?: "", story = storyValue, product = product),
                        buttonLabel = formatPromoText(labels?.buttonLabel ?: "", story = storyValue, product = product),
                        action = CardAction.RENT_TRACK
                    )
                }

                is Resource.ContentError -> {
                    Timber.tag("PlayerViewModelNew").e(
                        "error fetching price for sku %s, with error %s",
                        storyValue.productId,
                        priceResult.error
                    )
                    null
                }

                else -> null
            }
        } else if (card.buttonAction == TrackRentalButtonAction.SUBSCRIBE && card.subscriptionLabels != null) {
            // Subscription labels are used as given, with no placeholder substitution.
            BottomSheetCardViewData(
                title = card.subscriptionLabels?.title.orEmpty(),
                text = card.subscriptionLabels?.text.orEmpty(),
                buttonLabel = card.subscriptionLabels?.buttonLabel.orEmpty(),
                action = CardAction.SUBSCRIBE,
            )
        } else {
            null
        }
    }

    /**
     * Reports purchase info for the current story as an in-app product with no playlist id.
     * Nothing is sent while story is null.
     */
    fun logProductPurchase(
        priceString: String?,
        price: Double?,
        currencyCode: String?
    ) {
        story?.let {
            serviceLocator.platformRepository.onPurchaseProcessInfo(
                playlistId = null,
                songId = it.id,
                productParams = ProductAnalyticsParams(
                    it.productId,
                    null,
                    price,
                    ProductType.INAPP,
                    currencyCode = currencyCode
                ),
                error = priceString
            )
        }
    }

    /**
     * This is the only setter here for showLoading. resetUiState also resets it.
     */
    fun setPlaybackFlag(isVisible: Boolean) {
        uiState.update { it.copy(showLoading = isVisible) }
    }

    /**
     * Sets the same flag that setLoading writes.
     */
    fun setShowControls() {
        uiState.update { it.copy(showPlayerOverlay = true) }
    }

    /**
     * A null text returns an empty string. Each tag is replaced everywhere it occurs. For example,
     * "<rentaldurationindays/> days" with a duration of 7 becomes "7 days".
     */
    fun formatPromoText(
        text: String?,
        playlist: Playlist? = null,
        story: Story? = null,
        product: InAppProduct? = null
    ): String {
        var formattedText = text ?: return ""
        // ofPattern without a locale uses the default locale, so month abbreviations follow the
        // device language.
        val dateFormatter = DateTimeFormatter.ofPattern("MMM d yyyy")
        val systemTimeZone = ZoneId.systemDefault()

        // Playlist tags are replaced first, so if a playlist and a story were both passed, the
        // shared duration and end date tags would take the playlist values.
        if (playlist != null) {
            // The end date is today in the device time zone plus the rental days, formatted as a
            // date only.
            val rentalEndDateString = dateFormatter.format(
                Instant.now()
                    .atZone(systemTimeZone)
                    .plusDays(playlist.rentalDurationInDays.toLong())
                    .toLocalDate()
            )
            formattedText = formattedText.replace("<playlistname/>", playlist.name)
            formattedText = formattedText.replace(
                "<rentaldurationindays/>",
                playlist.rentalDurationInDays.toString()
            )
            // The count shown is one less than totalTracks, so 12 tracks render as "11".
            formattedText = formattedText.replace(
                "<totalplaylisttracks/>",
                (playlist.totalTracks - 1).toString()
            )
            formattedText =
                formattedText.replace("<rentalenddate/>", rentalEndDateString)
        }

        // A story that is not rentable leaves its tags untouched.
        if (story != null && story.isRentable) {
            val rentalEndDateString = dateFormatter.format(
                Instant.now()
                    .atZone(systemTimeZone)
                    .plusDays(story.rentalDurationInDays.toLong())
                    .toLocalDate()
            )
            formattedText = formattedText.replace("<storyname/>", story.name)
            // Without a product, the price tag becomes empty.
            formattedText =
                formattedText.replace("<rentalprice/>", product?.priceText.orEmpty())
            formattedText = formattedText.replace(
                "<rentaldurationindays/>",
                story.rentalDurationInDays.toString()
            )
            formattedText =
                formattedText.replace("<rentalenddate/>", rentalEndDateString)
        }

        return formattedText
    }

    /**
     * Rx subscriptions are not tied to viewModelScope, so they are disposed here. Coroutine jobs
     * end when viewModelScope is cancelled on clear.
     */
    override fun onCleared() {
        Timber.tag("PlayerViewModelNew")
            .d("PlayerVM releasing resources!")
        cleanup.stopListening()
        storyLoadSubscription?.dispose()
        favoriteSubscription?.dispose()
        downloadProgressSubscription?.dispose()
        audioPlayer.release()
    }

    /**
     * apply mutates the stored analyticsParams, so the origin set here also stays for later events
     * that use it.
     */
    fun toggleFavorite() {
        refreshPlaybackState()
        // Branches on the favorite flag as it was before the repository call below.
        if (story?.isFavorited == true) {
            serviceLocator.profileRepository.logStoryDownload(
                analyticsParams?.apply {
                    origin =
                        if (uiState.value.showPreviewPlayer) Origin.PreviewPlayer else Origin.PlayerScreen
                },
                story
            )
        } else {
            serviceLocator.profileRepository.logFavoriteAdded(
                analyticsParams?.apply {
                    origin =
                        if (uiState.value.showPreviewPlayer) Origin.PreviewPlayer else Origin.PlayerScreen
                },
                story = story,
                groupName = null
            )
            serviceLocator.storyCompletionRepository.setScreenName(story?.name)
        }
        story?.let {
            // The previous favoriteSubscription is replaced without being disposed. On success a
            // copy of the updated story replaces the cached one and the UI.
            favoriteSubscription = favoritesRepository.addToFavorites(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        story = story?.copy()
                        story?.let { applyStory(it) }
                    },
                    {
                        setLoading(false)
                    }
                )
        }
    }

    /**
     * Each call replaces storyLoadSubscription. The result reaches applyStory on the main thread,
     * and an error only hides the overlay.
     */
    fun loadStory() {
        Timber.tag("PlayerViewModelNew").d("Loading story with id %s", storyId)
        // Does nothing until storyId is set.
        storyId?.let {
            storyLoadSubscription = contentRepository.getStory(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        applyStory(it)
                    },
                    {
                        setLoading(false)
                    }
                )
        }
    }

    /**
     * Starts the story afresh through selectedOriginState, or toggles pause and play on a
     * controller that already holds it.
     */
    fun playStory() {
        refreshPlaybackState()
        firstPlayPending = false
        val state = audioPlayer.stateOutput.value
        // A controller holding another item also forces a new start. For example, mediaId "a" with
        // storyId "b" restarts even while "a" is playing.
        if (state == PlayerState.IDLE || state == PlayerState.ENDED || storyId != audioPlayer.mediaController?.currentMediaItem?.mediaId) {
            selectedOriginState.value =
                SelectedContentOriginHolder(analyticsParams, story, contentSource)
        } else {
            // A null controller matches neither branch, so nothing happens.
            if (audioPlayer.mediaController?.isPlaying == true) {
                audioPlayer.mediaController?.pause()
            } else if (audioPlayer.mediaController?.isPlaying != true) {
                audioPlayer.mediaController?.play()
            }
        }
    }

    /**
     * This also clears the loaded story from the UI until applyStory runs again.
     */
    fun resetUiState() {
        uiState.update { PlayerViewState() }
    }

    /**
     * The observer runs on the main dispatcher. Cancelling the old job first keeps a single timer.
     */
    fun restartPlaybackObserver() {
        promoJob?.cancel()

        promoJob =
            viewModelScope.launch(Dispatchers.Main) { playbackObserver(this@PlayerViewModel) }
    }

    /**
     * refreshPlaybackState calls this with true to show the overlay. Load and favorite errors call
     * it with false.
     */
    fun setLoading(flags: Boolean) {
        uiState.update { it.copy(showPlayerOverlay = flags) }
    }

    /**
     * The earlier progress stream is disposed first. No observeOn is applied, so onDownloadUpdate
     * runs on whatever thread the repository emits on, which is fine for uiState.update. An error
     * ends the stream with no state change.
     */
    fun observeDownloadProgress() {
        story?.let {
            downloadProgressSubscription?.dispose()
            downloadProgressSubscription = storyDownloadRepository
                .getStoryDownloadProgress(it)
                .subscribe(
                    { onDownloadUpdate(it) },
                    {

                    }
                )
        }
    }

    /**
     * The download button: a story that is not downloaded is downloaded for offline listening (its
     * progress then shows on the button); a downloaded one is removed.
     */
    fun downloadClicked() {
        refreshPlaybackState()
        val story = story ?: return
        // Removing a download resets the button to its default data. Starting one begins observing
        // its progress.
        if (storyDownloadRepository.isStoryDownloaded(story)) {
            storyDownloadRepository.removeStory(story)
            setDialogState(DownloadButtonView.DownloadButtonData())
        } else {
            storyDownloadRepository.downloadStory(story)
            observeDownloadProgress()
        }
    }

    /**
     * Pairs the story with isPlayStory. A null story clears showSubscribeScreen.
     */
    fun setPendingStory(story: Story?, isPlayStory: Boolean) {
        uiState.update { it.copy(showSubscribeScreen = story?.let { it to isPlayStory }) }
    }

    fun setDialogState(dialogState: DownloadButtonView.DownloadButtonData) {
        uiState.update { it.copy(downloadButtonState = dialogState) }
    }

    fun updatePlaybackPosition(storyComplete: Boolean) {
        story?.let {
            // A locked story ends where its preview ends, not at its full length.
            val endTime = if (it.isLocked) {
                it.previewStartOffsetMillis + it.previewLength
            } else {
                it.length
            }
            // A completed story counts as position 0, so an unlocked one shows progress 0 and its
            // full length remaining.
            val currentPosition = if (storyComplete) {
                0L
            } else {
                audioPlayer.mediaController?.currentPosition ?: 0L
            }
            // Unlocked, with length 600000 and position 150000: remaining is 450000 and progress
            // is 0.25. Locked, with offset 60000, previewLength 30000 and position 75000: endTime
            // is 90000, remaining is 15000 and progress is 15000/30000, 0.5.
            val total = (endTime - currentPosition)
            // This is float division, so a zero length gives NaN or infinity instead of throwing.
            val progress = if (it.isLocked) {
                (currentPosition.toFloat() - it.previewStartOffsetMillis) / it.previewLength.toFloat()
            } else {
                currentPosition.toFloat() / endTime.toFloat()
            }
            uiState.update { it.copy(progress = progress, remainingMillis = total) }

        }
    }

    fun setPlayerState(playerState: PlaybackState) {
        uiState.update { it.copy(playState = playerState) }
    }

    /**
     * Maps the controller's state onto the screen's PlaybackState, position and loop job.
     */
    fun syncPlaybackState() {
        // A null controller or an empty mediaId counts as not loaded.
        val storyLoadedInService =
            !audioPlayer.mediaController?.currentMediaItem?.mediaId.isNullOrEmpty() &&
                    audioPlayer.mediaController?.currentMediaItem?.mediaId == storyId

        // Another item, or none, in the service shows paused and stops the loop, leaving the
        // position as it was.
        if (!storyLoadedInService) {
            setPlayerState(PlaybackState.PAUSED)
            playbackJob?.cancel()
        } else {
            when (audioPlayer.stateOutput.value) {
                // IDLE and ENDED both show paused with the position reset, as for a completed
                // story.
                PlayerState.IDLE -> {
                    playbackJob?.cancel()
                    setPlayerState(PlaybackState.PAUSED)
                    updatePlaybackPosition(true)
                }

                // The position is updated at once because the loop waits a second before its first
                // update.
                PlayerState.PLAYING -> {
                    SystemClock.elapsedRealtime()
                    audioPlayer.mediaController?.currentPosition
                    updatePlaybackPosition(false)

                    playbackJob?.cancel()
                    playbackJob = viewModelScope.launch { playbackPositionLoop(this@PlayerViewModel) }

                    setPlayerState(PlaybackState.PLAYING)
                    firstPlayPending = false
                }

                PlayerState.PAUSED -> {
                    playbackJob?.cancel()
                    SystemClock.elapsedRealtime()
                    audioPlayer.mediaController?.currentPosition
                    updatePlaybackPosition(false)
                    setPlayerState(PlaybackState.PAUSED)
                }

                PlayerState.ENDED -> {
                    playbackJob?.cancel()
                    setPlayerState(PlaybackState.PAUSED)
                    updatePlaybackPosition(true)
                }

                // Buffering shows loading and stops the loop without touching the position.
                PlayerState.BUFFERING -> {
                    playbackJob?.cancel()
                    setPlayerState(PlaybackState.LOADING)
                }
                // UNKNOWN leaves the state, position and loop unchanged.
                PlayerState.UNKNOWN -> {

                }
            }
        }
    }

    /**
     * A locked story switches the screen to the preview player.
     */
    private fun applyStory(loadedStory: Story) {
        story = loadedStory
        uiState.update { it.copy(story = loadedStory, showPreviewPlayer = loadedStory.isLocked) }
    }

    /**
     * Used by the play, favorite and download actions before they run.
     */
    internal fun refreshPlaybackState() {
        setLoading(true)
        restartPlaybackObserver()
    }

    /**
     * A click reloads the story for the current storyId.
     */
    override fun onClick() {
        loadStory()
    }

    /**
     * Called once the screen is created. With a null storyId nothing is set or started. Otherwise
     * the ids and origin are stored, the player is connected, its state, track, cast and buffering
     * streams are collected in viewModelScope, and the story is loaded.
     */
    fun onCreate(storyId: String?, rentalPlaylistId: String?, originAnalyticsParams: OriginAnalyticsParams?, groupName: String?) {
        if (storyId == null) return
        this.rentalPlaylistId = rentalPlaylistId
        this.storyId = storyId
        this.contentSource = groupName
        this.analyticsParams = originAnalyticsParams
        // The fallback background flag depends only on the configured platform type.
        uiState.update { it.copy(showAmazonFallbackBackground = platformConfigDataSource.type == PlatformTypeEnum.AMAZON) }
        cleanup.startListening()
        Timber.tag("PlayerViewModelNew").d("loading media player")
        // These coroutines run concurrently, and launch order does not fix the order in which they
        // finish. loadStory below starts at once without waiting for them.
        viewModelScope.launch { MediaPlayerLoader(this@PlayerViewModel).load() }
        viewModelScope.launch { PlayerStateCollector(this@PlayerViewModel).collect() }
        viewModelScope.launch { PlayerTracksCollector(this@PlayerViewModel).collect() }
        viewModelScope.launch { CastStateCollector(this@PlayerViewModel).collect() }
        viewModelScope.launch { PlayerBufferingCollector(this@PlayerViewModel).collect() }
        loadStory()
    }

    /**
     * Hands the origin that playStory set to onPlayStory, which starts the playback service, and
     * clears it so the request runs once.
     */
    fun playSelectedContent(onPlayStory: (SelectedContentOriginHolder) -> Unit) {
        // The collector never suspends, so it runs here to its end without a scope of its own.
        SelectedOriginCollector(this, onPlayStory, null).invoke(null, null)
    }

    /**
     * Each call flips the expanded text flag.
     */
    fun seeMoreClicked() {
        uiState.update { it.copy(showExpandedText = !it.showExpandedText) }
    }

    /**
     * Any download state other than queued, in progress or completed maps to the initial button.
     */
    fun onDownloadUpdate(download: MoshiDownload) {
        setDialogState(
            when (download.downloadState) {
                DownloadState.QUEUED -> DownloadButtonView.DownloadButtonData(state = DownloadButtonView.DownloadState2.QUEUED)
                // Only the in-progress state carries a progress value to the button.
                DownloadState.IN_PROGRESS -> DownloadButtonView.DownloadButtonData(download.progress.toInt(), DownloadButtonView.DownloadState2.IN_PROGRESS)
                DownloadState.COMPLETED -> DownloadButtonView.DownloadButtonData(state = DownloadButtonView.DownloadState2.COMPLETE)
                else -> DownloadButtonView.DownloadButtonData(state = DownloadButtonView.DownloadState2.INITIAL)
            }
        )
    }
}

/**
 * The controls' hide timer that refreshPlaybackState restarts.
 */
private suspend fun playbackObserver(viewModel: PlayerViewModel) {
    UserInteractionTimerReset(viewModel).run()
}

/**
 * Refreshes progress and remaining time each second while playing; syncPlaybackState cancels it
 * on any other state.
 */
private suspend fun playbackPositionLoop(viewModel: PlayerViewModel) {
    // delay is a cancellation point, so cancelling the job stops the loop at its next wait. The
    // first update comes one second after launch.
    while (true) {
        delay(1000L)
        viewModel.updatePlaybackPosition(false)
    }
}
