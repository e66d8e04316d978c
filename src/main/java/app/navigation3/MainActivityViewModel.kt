package app.navigation3

import android.content.Intent
import android.net.Uri
import androidx.activity.result.IntentSenderRequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.DeeplinkInMemoryDatasource
import com.jalromex.sleepstories.data.DialogFlowManager
import com.jalromex.sleepstories.data.OnChangeDialogsListener
import com.jalromex.sleepstories.data.ShowDialogEvent
import com.jalromex.sleepstories.data.account.AccountListener
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.review.ReviewDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

import app.analytics.ServiceLocator
import app.analytics2.AnalyticsTracker
import logging.AppLogger
import app.playback.MediaControllerAdapter
import app.playback.PlaybackSelection
import app.holder.ValueHolder
import ui.components.DisposableUtils
import ui.components.LiveEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import timber.log.Timber
import n6.F0

/**
 * Main-screen state holder. It acts as dialog, favourites and account listener, and onCleared
 * removes it from each of those sources.
 */
class MainActivityViewModel(
    val contentRepository: ContentRepository,
    val favoritesRepository: FavoritesRepository,
    val playbackSession: PlaybackSelection,
    val analyticIdUploadManager: AnalyticIdUploadManager,
    val dialogController: ServiceLocator,
    val dialogStateDataSource: DialogStateDataSource,
    val accountManager: AccountManager,
    val reviewDataSource: ReviewDataSource,
    val deeplinkDatasource: DeeplinkInMemoryDatasource,
    val dialogFlowManager: DialogFlowManager,
    val currentProfileIdDataSource: CurrentProfileIdInMemoryDataSource,
    val profilesRepository: ProfilesCachingRepository,
    val sessionStore: ValueHolder,
    val appInfoRepository: AppInfoRepository,
    val playScheduleManager: PlayScheduleManager,
    val playerRepository: AppLogger,
    val mediaPlayerManager: MediaControllerAdapter,
    val subscriptionServiceManager: SubscriptionServiceManager,
) : ViewModel(), OnChangeDialogsListener, OnFavoritesReloadedListener, AccountListener {
    val tag = "MainActivityViewModel"

    /**
     * Writable source of screen state. Change it only through update with copy, so concurrent
     * changes to different fields are not lost.
     */
    val viewStateFlow = MutableStateFlow(MainViewState())
    /**
     * Started eagerly in viewModelScope, so it holds the latest state even before anything
     * collects. Its initial value matches the source's default.
     */
    val viewState = viewStateFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainViewState())

    val actionEvents = LiveEvent<Pair<Action, String>>()
    val messageEvents = LiveEvent<String>()
    val duplicatedSubscriptionEvents = LiveEvent<Unit>()
    val gracePeriodEvents = LiveEvent<Unit>()
    val softDeclinedEvents = LiveEvent<Unit>()
    val galneZaEvents = LiveEvent<Unit>()
    val subscriptionPlanEvents = LiveEvent<String>()
    val mediaPlayerState = MutableLiveData<ToggleFlags>()
    val accountSubscriptionValid = MutableLiveData<Boolean>()

    val signUpScreenEvents = LiveEvent<Unit>()
    val loginEvents = LiveEvent<IntentSenderRequest>()
    val profileEvents = LiveEvent<Unit>()
    val playbackStateEvents = LiveEvent<MiniPlayerPlaybackData>()
    val miniPlayerEvents = LiveEvent<MiniPlayerUiData>()

    val tabSelectionEvents = LiveEvent<MainTab>()

    val contentOriginEvents = LiveEvent<SelectedContentOriginHolder>()
    /** Unlocked interactives chosen on home; the router starts their flow. */
    val interactiveActivityEvents = LiveEvent<SelectedContentOriginHolder>()
    val homeRefreshEvents = LiveEvent<Unit>()
    val sleepOriginEvents = LiveEvent<String?>()
    val relaxOriginEvents = LiveEvent<String?>()
    val libraryOriginEvents = LiveEvent<Intent>()
    val favoriteToggleEvents = LiveEvent<Pair<SelectedContentOriginHolder, Boolean>>()
    val contentSelectEvents = LiveEvent<Intent>()
    val storyPlayEvents = LiveEvent<Story>()
    val downloadEvents = LiveEvent<SelectedContentOriginHolder>()
    val progressEvents = LiveEvent<Pair<SelectedContentOriginHolder, Int>>()

    val closeEvents = LiveEvent<Unit>()

    /**
     * Unlike the LiveEvent fields, MutableLiveData keeps its last value, so an observer that
     * subscribes later still receives the latest Unit.
     */
    val subscriptionExpiredEvents = MutableLiveData<Unit>()
    val reviewPromptEvents = LiveEvent<Unit>()
    val subscriptionLinkedEvents = MutableLiveData<Unit>()
    val dialogDismissEvents = LiveEvent<Unit>()
    val navigationEvents = LiveEvent<Destination>()
    val intentEvents = LiveEvent<Intent>()
    val notificationEvents = LiveEvent<Boolean>()
    val reloadEvents = LiveEvent<Unit>()
    val searchCollectionEvents = LiveEvent<SearchCollection>()
    val shareEvents = LiveEvent<String>()
    val loadErrorEvents = LiveEvent<Unit>()

    val profileSwitchEvents = LiveEvent<Pair<ToggleFlags, Profile>>()

    /** Content tab (selectTab's value) that the story screens select when one is posted. */
    val targetTab = MutableLiveData<Int>()

    /** Load state of the content page on show: Loading while it loads, then its result. */
    val contentLoadState = MutableLiveData<ui.components.Resource<*>>()

    fun showProgress() {
        contentLoadState.value = ui.components.Resource.Loading<Any>()
    }

    fun hideProgress(resource: ui.components.Resource<*>) {
        contentLoadState.value = resource
    }


    /**
     * Holds every Rx subscription started here. It is disposed in onCleared, so pending loads stop
     * delivering into a cleared model.
     */
    val compositeDisposable = CompositeDisposable()

    var currentPlayerState: ToggleFlags = ToggleFlags.DefaultFlags()

    /**
     * Releases the player, drops pending Rx work and detaches all three listener registrations
     * that point at this instance.
     */
    override fun onCleared() {
        mediaPlayerManager.release()
        compositeDisposable.dispose()
        favoritesRepository.removeOnFavoritesUpdateListener(this)
        accountManager.removeAccountListener(this)
        dialogFlowManager.clearListener()
    }

    /**
     * Only SLEEP, RELAX and LIBRARY map to an analytics origin. Other tabs still emit a selection
     * event but track nothing.
     */
    fun onTabSelected(target: MainTab) {
        val origin = when (target) {
            MainTab.SLEEP -> Origin.SleepMenu
            MainTab.RELAX -> Origin.RelaxMenu
            MainTab.LIBRARY -> Origin.LibraryMenu
            else -> null
        }
        origin?.let { dialogController.getProfileRepository().setOrigin(it) }
        tabSelectionEvents.send(target)
    }

    /**
     * Loads on the IO scheduler and sends on the main thread. A failure is only logged, so
     * observers get no event at all.
     */
    fun loadSearchCollection(collectionId: String) {
        val disposable = contentRepository.getSearchCollection(collectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { collection -> searchCollectionEvents.send(collection) },
                { error -> Timber.tag(tag).e(error) },
            )
        DisposableUtils.addTo(compositeDisposable, disposable)
    }

    /**
     * Runs on every player state or track change. Mini-player UI data is sent only when both story
     * and playback type exist, but playback data is always sent.
     */
    fun notifyPlaybackChanged() {
        val state = mediaPlayerManager.stateOutput.value
        val story = playbackSession.story
        val playbackType = playbackSession.playbackType

        if (story != null && playbackType != null) {
            miniPlayerEvents.send(MiniPlayerUiData(story, playbackType))
        }

        // Current playback position, 0 when no player is attached yet
        val current = mediaPlayerManager.mediaController?.F0() ?: 0L

        Timber.tag(tag)
            .d("onPlaybackStateChanged in MAVM state: %s, current_pos: %s", state.name, current)

        val playbackData = MiniPlayerPlaybackData()
        playbackData.playbackPosition = current
        playbackData.playerState = state
        playbackStateEvents.send(playbackData)
    }

    /**
     * Fires on every change, whether or not it expired. The flag is ignored and validity is
     * re-read from accountManager. Posted: the purchase upload updates the account on an IO thread.
     */
    override fun onAccountSubscriptionExpirationChanged(expired: Boolean) {
        subscriptionExpiredEvents.postValue(Unit)
        accountSubscriptionValid.postValue(accountManager.isAccountSubscriptionValid)
    }

    override fun onFavoritesLoadStarted() {
    }

    /**
     * With a current story, the event waits for the story re-fetch, and a failed fetch only logs
     * and sends nothing. Without a story id, the event is posted at once (a favourites load ends on
     * its request's thread).
     */
    override fun onFavoritesLoadSuccess() {
        val story = playbackSession.story
        val id = story?.id
        if (id != null) {
            val disposable = contentRepository.getStory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { subscriptionExpiredEvents.value = Unit },
                    { error -> Timber.tag(tag).e(error) },
                )
            DisposableUtils.addTo(compositeDisposable, disposable)
        } else {
            subscriptionExpiredEvents.postValue(Unit)
        }
    }

    /**
     * Maps each dialog event to its own output. Event types not listed here are dropped silently.
     */
    override fun showDialog(event: ShowDialogEvent) {
        when (event) {
            is ShowDialogEvent.DuplicatedSubscription -> {
                dialogController.getProfileRepository().logPaywallShown()
                duplicatedSubscriptionEvents.send(Unit)
            }
            is ShowDialogEvent.GracePeriod -> {
                dialogController.getProfileRepository().logSleepTimerCancelled()
                gracePeriodEvents.send(Unit)
            }
            is ShowDialogEvent.SoftDeclined -> {
                dialogController.getProfileRepository().logSubscriptionStart()
                softDeclinedEvents.send(Unit)
            }
            is ShowDialogEvent.SubscriptionDaily -> {
                // The plan override is forwarded unchanged.
                val subscriptionPlan = event.subscriptionPlanOverride
                subscriptionPlanEvents.send(subscriptionPlan)
            }

            is ShowDialogEvent.SubscriptionLinkedDialog -> {
                val dialogData = dialogStateDataSource.getDialogMessage(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
                // Kept in view state rather than sent as a one-off event. It stays set until
                // something copies it back to null.
                viewStateFlow.update { it.copy(showAccountLinkedDialog = dialogData) }
            }
            is ShowDialogEvent.GalneZa -> {galneZaEvents.send(Unit)}
            is ShowDialogEvent.SignUpScreen -> {signUpScreenEvents.send(Unit)}
            else -> {/* do nothing */}
        }
    }

    // Events of the main screen. MainActivity hands each one to MainActivityRouter.

    /** A story to open in the player screen, with whether it comes from a custom playlist. */
    val showPlayer = LiveEvent<Pair<SelectedContentOriginHolder, Boolean>>()
    /** The content playing now, to show in the player screen. */
    val showPlayerActivity = LiveEvent<SelectedContentOriginHolder>()
    /** A story to start playing in the playback service. */
    val playNewStory = LiveEvent<SelectedContentOriginHolder>()
    /** A playlist to start playing, and the index of the story to start at. */
    val playPlaylistStory = LiveEvent<Pair<SelectedContentOriginHolder, Int>>()
    val showExternalBrowser = LiveEvent<String>()
    /** An outside address to open once the parental gate is passed. */
    val showParentalGate = LiveEvent<Uri>()
    val showCancellationConfirmation = LiveEvent<Unit>()
    val showAccountHold = LiveEvent<Unit>()
    val showBedTimeStories = LiveEvent<Unit>()
    /** The id of a recommended playlist to open in the library. */
    val openPlaylist = LiveEvent<String>()
    /** The name of content that is not out yet. */
    val showComingSoon = LiveEvent<String>()
    val pushNotificationDenialGuideRequested = LiveEvent<Unit>()
    val showLoginDialog = LiveEvent<Unit>()
    val showSelectProfileDialog = LiveEvent<Unit>()
    val updateRentalsPaywallDialog = LiveEvent<Unit>()
    /** A story to offer adding to a new or existing playlist. */
    val playlistOptionsEvents = LiveEvent<Story>()
    /** Intents whose "intentAction" extra names a destination (deep links). */
    val playerEvents = LiveEvent<Intent>()

    // Refresh signals raised when a screen started from here returns RESULT_OK.
    val refreshHomeScreen = MutableLiveData<Unit>()
    val interactiveModuleCompleted = MutableLiveData<Unit>()
    val activityReset = MutableLiveData<Unit>()
    val refreshAccountHeader = MutableLiveData<Unit>()

    /**
     * A story picked while the mini player shows starts playing at once; otherwise the player
     * screen opens for it.
     */
    fun storySelected(selectedContentOriginHolder: SelectedContentOriginHolder, miniPlayerShown: Boolean) {
        if (miniPlayerShown) {
            playNewStory.send(selectedContentOriginHolder)
        } else {
            showPlayer.send(selectedContentOriginHolder to false)
        }
    }

    /** A story picked inside a playlist plays the playlist from that story's index. */
    fun playlistStorySelected(selectedContentOriginHolder: SelectedContentOriginHolder) {
        playPlaylistStory.send(selectedContentOriginHolder to (selectedContentOriginHolder.index ?: 0))
    }

    fun setPlaybackState(state: ToggleFlags) {
        currentPlayerState = state
        mediaPlayerState.value = state
    }

    /** Publishes the account's subscription validity for the router's observer. */
    fun checkSubscriptionDialogValidity() {
        accountSubscriptionValid.value = accountManager.isAccountSubscriptionValid
    }

    /** The registrations that onCleared removes. */
    fun registerListeners() {
        favoritesRepository.addOnFavoritesUpdatedListener(this)
        accountManager.setAccountListener(this)
        dialogFlowManager.setListener(this)
    }

    /** A deep link received before this screen existed is handed on once, then forgotten. */
    fun checkDeepLink() {
        val intent = deeplinkDatasource.deeplinkIntent ?: return
        deeplinkDatasource.deeplinkIntent = null
        playerEvents.send(intent)
    }

    fun initializeAccountData() {
        profilesRepository.loadData(0, null, null)
    }

    fun refreshProfile() {
        profilesRepository.reload(null as com.jalromex.sleepstories.data.model.config.AppConfig?)
    }

    /** The notification guide is offered once per installation. */
    fun shouldRequestPushNotification() {
        if (!appInfoRepository.wasPushNotifRequestShown()) {
            appInfoRepository.setPushNotifRequestShown()
            pushNotificationDenialGuideRequested.send(Unit)
        }
    }

    /** With a story chosen, the mini player gets the current story and playback state. */
    fun checkShowMiniPlayer() {
        if (playbackSession.story != null) {
            notifyPlaybackChanged()
        }
    }

    /** Re-reads the player state on resume, then updates the mini player. */
    fun onResumeUpdateMiniPlayerInternal() {
        mediaPlayerManager.updateState()
        notifyPlaybackChanged()
    }

    /** Opens the player screen for the story playing now, if any. */
    fun openCurrentContent() {
        val story = playbackSession.story ?: return
        showPlayerActivity.send(SelectedContentOriginHolder(story = story))
    }

    fun trackFavoriteScreenEvent(selectedContentOriginHolder: SelectedContentOriginHolder) {
        dialogController.getProfileRepository().logFavoriteAdded(
            selectedContentOriginHolder.originAnalyticsParams,
            selectedContentOriginHolder.story,
            selectedContentOriginHolder.groupName,
        )
    }

    /** Opens the player on a story reached by a deep link. */
    fun playStory(story: Story) {
        storyPlayEvents.send(story)
    }

    fun displayOptionsForNewPlaylist(story: Story) {
        playlistOptionsEvents.send(story)
    }

    /** A failed request is only logged. */
    fun addToFavorites(story: Story) {
        val disposable = favoritesRepository.addToFavorites(story)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> Timber.tag(tag).e(error) },
            )
        DisposableUtils.addTo(compositeDisposable, disposable)
    }
}
