/*
 * Fetches recommended playlists from the network, keeps the response in a storage data source, and
 * builds Playlist objects from it by joining rental data and stories. Loading runs through
 * CachingRepository: loadData fetches on an io scheduler, saves the response, and retries until
 * the attempt limit is passed, but only while nothing is stored yet. Readers call getPlaylists or
 * the grouped variant, which first wait in awaitDataReady and then map whatever response is
 * stored; the deprecated methods wrap these suspend functions in Single. Listeners added here hear
 * about load start and success when the base class triggers them.
 */
package com.jalromex.sleepstories.data.filters

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData
import com.jalromex.sleepstories.domain.toTileGroup
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import com.jalromex.sleepstories.networking.restapi.PlaylistGroupResponse
import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * CheckResult is suppressed because loadData drops the Disposable returned by subscribe.
 */
@SuppressLint("CheckResult")
class RecommendedPlaylistRepository(
    var contentRepository: ContentRepository,
    var contentDataSource: ContentDataSource,
    private var recommendedPlaylistsStorageDataSource: RecommendedPlaylistsStorageDataSource,
    override val cachingDataSource: RecommendedPlaylistsDataSource,
    @Suppress("MemberVisibilityCanBePrivate") val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    override val handler: Handler
) : CachingRepository(
    cachingDataSource = cachingDataSource,
    handler = handler
) {
    override fun loadData(
        retryAttempt: Int,
        success: (() -> Unit)?,
        bundle: Bundle?
    ) {
        // With no current profile, the load fails at once and no network call is made.
        if (currentProfileIdInMemoryDataSource.getCurrentProfileId() == null) {
            loadFailed()
            return
        }
        // Attempts count up from whatever the caller passes, so with a limit of 3, attempts 0
        // through 3 fetch and attempt 4 reports failure.
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }
        Timber.tag(tag)
        Timber.d("loading from network")
        // There is no observeOn, so both callbacks, and therefore success, run on an io thread.
        contentDataSource.getRecommendedPlaylists()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    recommendedPlaylistsStorageDataSource.saveRecommendedPlaylistsResponse(it)
                    success?.invoke()
                },
                { throwable ->
                    Timber.tag(tag)
                    Timber.d("Error loading premade playlists: %s", throwable.message)
                    // A retry is issued immediately, with no delay and a null bundle; a stored
                    // earlier response counts as success even though this fetch failed.
                    if (recommendedPlaylistsStorageDataSource.getRecommendedPlaylistsResponse() == null) {
                        // only retry if the new response fails AND we don't have a valid previously received response
                        loadData(retryAttempt + 1, success, null)
                    } else {
                        // or just mark as successful, as we have valid content
                        success?.invoke()
                    }
                }
            )
    }

    /**
     * Copy-on-write lets the trigger methods iterate while another thread adds a listener, without
     * ConcurrentModificationException.
     */
    private var onRecommendedPlaylistsReloadedListeners: CopyOnWriteArrayList<OnRecommendedPlaylistsReloadedListener> =
        CopyOnWriteArrayList()

    fun addOnRecommendedPlaylistsUpdatedListener(listener: OnRecommendedPlaylistsReloadedListener) {
        // Duplicates are detected by equals, so each listener is notified once per event.
        if (onRecommendedPlaylistsReloadedListeners.contains(listener)) {
            return
        }
        onRecommendedPlaylistsReloadedListeners.add(listener)
    }

    override fun triggerOnLoadSuccessListeners() {
        onRecommendedPlaylistsReloadedListeners.forEach {
            it.onRecommendedPlaylistsLoadSuccess()
        }
    }

    override fun triggerOnLoadingStartedListeners() {
        onRecommendedPlaylistsReloadedListeners.forEach {
            it.onRecommendedPlaylistsLoadStarted()
        }
    }

    /**
     * The identity hash tells apart log lines from different instances; the string is rebuilt on
     * every access.
     */
    override val tag: String
        get() = "RecPlaylistsRepo-${Integer.toHexString(System.identityHashCode(this))}"

    private val loadedPlaylists = emptyList<Playlist>()

    private fun convertFromPlaylistResponseToPlaylist(
        playlistResponse: RecommendedPlaylistResponse,
        playlistRentalData: PlaylistRentalData?,
        allStories: List<Story>
    ): Playlist =
        Playlist.from(
            playlistResponse = playlistResponse,
            playlistRentalData = playlistRentalData,
            allStories = allStories
        )

    @Deprecated("Don't use, use getPlaylists instead")
    fun getAllPlaylists(): Single<List<Playlist>> {
        Timber.tag(tag)
        Timber.d("calling getAllPlaylists")
        return rxSingle {
            getPlaylists()
        }
    }

    /**
     * Any exception from waiting, the content lookups or conversion is logged and turned into an
     * empty list, so callers see failure the same way as no content.
     */
    suspend fun getPlaylists(): List<Playlist> = withContext(Dispatchers.IO) {
        try {
            awaitDataReady()
            val playlistRentalDataList: List<PlaylistRentalData> =
                contentRepository.getAllPlaylistRentalData()
            val allStories: List<Story> = contentRepository.getAllStoriesNew()
            // Each playlist gets the first rental entry whose playlistId matches its id, or null;
            // this is a linear scan per playlist. With no stored response the result is empty.
            recommendedPlaylistsStorageDataSource.getRecommendedPlaylistsResponse()?.playlists?.map {
                val playlistRentalData: PlaylistRentalData? =
                    playlistRentalDataList.firstOrNull { playlistRentalData ->
                        playlistRentalData.playlistId == it.id
                    }
                convertFromPlaylistResponseToPlaylist(
                    it,
                    playlistRentalData = playlistRentalData,
                    allStories = allStories
                )
            } ?: emptyList()
        } catch (exception: Exception) {
            Timber.tag(tag)
            Timber.e(exception, "Error getting playlists")
            emptyList()
        }
    }

    @Deprecated("Don't use, use getPlaylists instead")
    fun getGroupedPlaylists(): Single<List<LegacyTileGroup>> {
        Timber.tag(tag)
        Timber.d("calling getGroupedPlaylists")
        return rxSingle {
            getGroupedPlaylistTiles()
        }
    }

    /**
     * getPlaylists already catches its own errors; this catch covers reading the groups and
     * toTileGroup.
     */
    private suspend fun getGroupedPlaylistTiles(): List<LegacyTileGroup> {
        return try {
            val allPlaylists = getPlaylists()
            val groupedPlaylistResponses: List<PlaylistGroupResponse> = getPlaylistGroupResponse()
            groupedPlaylistResponses.map {
                it.toTileGroup(allPlaylists)
            }
        } catch (exception: Exception) {
            Timber.tag(tag)
            Timber.e(exception, "Error getting grouped playlists")
            emptyList()
        }
    }

    private suspend fun getPlaylistGroupResponse(): List<PlaylistGroupResponse> {
        return withContext(Dispatchers.IO) {
            // Groups are read only after the same wait as playlists, so they come from the same
            // stored response.
            awaitDataReady()
            recommendedPlaylistsStorageDataSource.getRecommendedPlaylistsResponse()?.playlistGroups
                ?: emptyList()
        }
    }

    override fun reload(appConfig: AppConfig?) {
        // Delegates to the base overload with the last-updated time, or null when there is no
        // config.
        return reload(appConfig?.lastUpdatedRecommendedPlaylistsMillis)
    }

    /**
     * Rebuilds the full list on each call and searches it by id; null when no playlist matches.
     */
    suspend fun getPlaylist(id: String): Playlist? {
        return getPlaylists().firstOrNull {
            it.id == id
        }
    }

    @Deprecated("Don't use, use getPlaylist instead that takes a suspending context")
    fun getPlaylistOld(playlistId: String): Single<Playlist> {
        return rxSingle {
            // A missing playlist becomes an error emitted by the Single rather than a null value.
            getPlaylist(id = playlistId) ?: throw Exception("Playlist not found!")
        }
    }

    /**
     * The bundle is ignored; an update is needed when the base class asks for one or nothing is
     * stored.
     */
    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val isInvalid =
            recommendedPlaylistsStorageDataSource.getRecommendedPlaylistsResponse() == null
        return super.shouldUpdateContent(null) || isInvalid
    }

    override fun resetCache() {
        // Storage is cleared first, so shouldUpdateContent reports true afterwards.
        recommendedPlaylistsStorageDataSource.clear()
        super.resetCache()
    }

}
