/*
 * Extends the shared playlist details logic for a user-made playlist. Opening the screen emits the
 * title and the edit, delete and save signals, then fills in the playlist from a local cache.
 * Story edits come back through savePlaylistStories, which writes the new story order to the
 * repository and, on success, makes the saved playlist the shown one. The inherited playlist field
 * is the shared state: the cache lookup, the unlock action and the save result each replace it or
 * re-emit it through the base class events.
 */
package app.playlist.details

import app.analytics.ServiceLocator
import app.common.plusAssign
import app.playback.MediaControllerAdapter
import app.playback.PlaybackSelection
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.settings.Result2
import ui.components.LiveEvent
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomPlaylistDetailsViewModel(
    accountDataSource: AccountDataSource,
    serviceLocator: ServiceLocator,
    favoritesRepository: FavoritesRepository,
    playbackSelection: PlaybackSelection,
    recommendedPlaylistRepository: RecommendedPlaylistRepository,
    private val customPlaylistsRepository: CustomPlaylistsRepository,
    private val customPlaylistsCacheRepository: CustomPlaylistsCacheRepository,
    featureFlagRepository: FeatureFlagRepository,
    iapBillingDataSource: IAPBillingDataSource,
    iapBillingRepository: IAPBillingRepository,
    contentDynamicRepository: ContentDynamicRepository,
    iapPricesRepository: IAPPricesRepository,
    mediaControllerAdapter: MediaControllerAdapter
) : PlaylistDetailsViewModel(
    accountDataSource,
    serviceLocator,
    favoritesRepository,
    playbackSelection,
    recommendedPlaylistRepository,
    featureFlagRepository,
    iapBillingDataSource,
    iapBillingRepository,
    contentDynamicRepository,
    iapPricesRepository,
    mediaControllerAdapter
) {
    /** The menu options and the save request of this screen; the edit option makes the list editable. */
    val showEditOption: LiveEvent<Boolean> = LiveEvent()
    /**
     * Both this signal and the next carry Unit and are fired on every updateOrigin call.
     */
    val showDeleteOption: LiveEvent<Unit> = LiveEvent()
    val savePlaylistEvents: LiveEvent<Unit> = LiveEvent()

    /**
     * Re-emits the current playlist without reloading it; the playlist may still be null.
     */
    override fun refreshSelectedPlaylist() {
        playlistEvent.setValue(playlist)
    }

    override fun createAnalyticsParams() =
        OriginAnalyticsParams(origin = Origin.CustomPlaylistDetails)

    override fun updateOrigin(origin: SelectedContentOriginHolder?) {
        // The given origin is ignored, so the base class always receives null here.
        super.updateOrigin(null)

        loadEvent.setValue(R.string.my_playlist)
        showEditOption.setValue(true)
        showDeleteOption.setValue(Unit)
        savePlaylistEvents.setValue(Unit)
        originSubMenu = Origin.CustomPlaylistsMenu

        // Set before the cache lookup starts. If the base class reports loading at the moment of
        // this call, the value below replaces it with CreateNewPlaylist.
        pendingOrigin = Origin.CustomPlaylistDetails
        // The lookup runs on the io scheduler with no observeOn, so its result is delivered with
        // postValue rather than setValue.
        disposables += customPlaylistsCacheRepository.getCustomPlaylistById(playlistId)
            .subscribeOn(Schedulers.io())
            .subscribe({ cachePlaylist ->
                cachePlaylist?.let {
                    // The cached playlist is shown when it is not the current one. A null cache
                    // result or a failed lookup emits nothing.
                    if (playlist?.id != cachePlaylist?.id) {
                        playlist = cachePlaylist; playlistEvent.postValue(cachePlaylist)
                    }
                }
            }, {
            })

        if (isLoading) {
            pendingOrigin = Origin.CreateNewPlaylist
        }
    }

    /**
     * Acts only when the current playlist is a CustomPlaylist. It clears the current track, logs
     * the opening and re-emits the playlist synchronously through playlistEvent.
     */
    override fun onUnlockClicked() {
        playlist?.let {
            (it as? CustomPlaylist)?.apply {
                clearCurrentTrack()
                analyticsProvider.tracker().logPlaylistOpened(
                    createAnalyticsParams(), it
                )
                playlistEvent.value = this
            }
        }
    }

    override fun savePlaylistStories(playlist: CustomPlaylist) {
        val storyList = playlist.stories.map { it.id }
        // Only the story ids are sent, in their current list order. The result is moved to the
        // main thread before selectCustomPlaylist changes the shown playlist.
        disposables += customPlaylistsRepository.updatePlaylistWithStories(playlist, storyList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { currentPlayList ->
                selectCustomPlaylist(currentPlayList)
            }
    }

    /**
     * Takes the saved playlist as the one shown; a failed save (no value) keeps the current one.
     */
    private fun selectCustomPlaylist(result: Result2<CustomPlaylist>) {
        result.value?.let {
            playlist = it
            selectedPlaylistEvent.i(it)
        }
    }

    /**
     * The stories adapter calls this just before it removes a story. Here it only logs a
     * completion event for that story.
     */
    override fun onStoryUnavailable(story: Story) {
        analyticsProvider.tracker().logStoryCompleted(story)
    }
}
