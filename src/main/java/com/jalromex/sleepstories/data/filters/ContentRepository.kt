/*
 * Fetches story content and premade playlists from a remote source and keeps both cached in
 * storage data sources. When a request fails it falls back to the cached copy, then turns the
 * content into an in-memory list of Story objects. A state value (REQUIRES_FIRST_LOAD, LOADING,
 * LOADED, FAILED) tracks progress. load() chains playlists, then content, then story conversion,
 * and ends in loadSuccessful or loadFailed, which flush the queued listeners on the handler's
 * thread. Callers read results through the Single-returning content, allStories and getStory,
 * which answer at once or wait until loading ends. The invalidation methods mark stored content
 * stale and rerun load.
 */
package com.jalromex.sleepstories.data.filters

import android.os.Handler
import android.text.TextUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalromex.sleepstories.data.RemoteConfigRepository
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.RemoteConfigMapping
import com.jalromex.sleepstories.data.model.network.FavoriteResponse
import com.jalromex.sleepstories.data.model.playlist.Playlist
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.playlist.ViewedPlaylistDataSource
import com.jalromex.sleepstories.data.story.SeenStoriesDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import com.jalromex.sleepstories.networking.restapi.PremadePlaylistsResponse
import com.jalromex.sleepstories.networking.restapi.filters.ContentResponse
import com.jalromex.sleepstories.networking.restapi.filters.StoryResponse

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ContentRepository(
    val contentDataSource: ContentDataSource,
    val contentStorageDataSource: ContentStorageDataSource,
    val premadePlaylistsStorageDataSource: PremadePlaylistsStorageDataSource,
    var seenStoriesDataSource: SeenStoriesDataSource,
    val remoteConfigRepository: RemoteConfigRepository,
    val appInfoRepository: AppInfoRepository,
    var viewedPlaylistDataSource: ViewedPlaylistDataSource,
) {
    /**
     * Must be assigned before load reaches loadContent, which reads isLoggedIn on both the request
     * and the success path.
     */
    lateinit var accountManager: AccountManager

    private var onContentUpdateListener: OnContentUpdateListener? = null
    private val TAG = "ContentRepository"
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the repository, so
     * every posted block runs there. Listener queuing and flushing both go through it.
     */
    private val handler = Handler()
    private var state = State.REQUIRES_FIRST_LOAD
    /**
     * Filled by storiesAndContentReady while a load is pending. Each entry is invoked once with
     * true or false and the list is then cleared, so a listener never fires twice.
     */
    private var loadingListeners = arrayListOf<((Boolean) -> Unit)?>()
    private var loadedStories: List<Story> = ArrayList()
    /**
     * Attempts are counted from 0, so up to six requests (0 through 5) are made before loadFailed
     * runs.
     */
    private val maxRetryAttempts = 5

    enum class State {
        REQUIRES_FIRST_LOAD,
        LOADED,
        LOADING,
        FAILED
    }

    fun addViewedPlaylist(playlist: Playlist) {
        viewedPlaylistDataSource.addViewedPlaylist(playlist.id)
    }

    /**
     * Errors do not retry straight away. A cached response is used first, and a new request is
     * made only when nothing is cached, with no delay between attempts.
     */
    private fun loadContent(
        retryAttempt: Int,
        callback: ((ContentResponse) -> Unit)?
    ) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        val configId = contentStorageDataSource.getConfigId()
        val contentRequest = when {
            // Logged-in users get the subscribed endpoint. Others get the non-subscribed one,
            // which also receives the last purchase id.
            accountManager.isLoggedIn -> contentDataSource.getContentSubscribed(configId)
            else -> contentDataSource.getContentNotSubscribed(configId, appInfoRepository.lastPurchaseId)
        }

        contentRequest
            .subscribeOn(Schedulers.io())
            .subscribe(
                { contentResponse ->
                    if (!accountManager.isLoggedIn) {
                        // For logged-out users favorites are stripped before parsing and saving,
                        // so the stored copy carries none.
                        contentResponse.removeFavorites()
                    }
                    contentResponse.parseFavoritesData()
                    contentStorageDataSource.saveContentResponse(contentResponse)
                    callback?.invoke(contentResponse)
                },
                { throwable ->
                    Timber.tag(TAG).d("Error loading content: ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    // A stale cached response is preferred over another network attempt. For
                    // example, if attempt 0 fails and a cached response exists, the callback gets
                    // the cached one and attempt 1 never happens.
                    val contentResponse = contentStorageDataSource.getContentResponse()
                    when (contentResponse) {
                        null -> loadContent(retryAttempt + 1, callback)
                        else -> callback?.invoke(contentResponse)
                    }
                },
            )
    }

    /**
     * Only the queued loading listeners learn of the failure; onContentUpdateListener is not
     * called here.
     */
    private fun loadFailed() {
        state = State.FAILED
        handler.post {
            loadingListeners.forEach { listener ->
                listener?.invoke(false)
            }
            loadingListeners.clear()
        }
    }

    /**
     * Works the same way as loadContent: save and forward on success, fall back to the stored
     * playlists on error, and retry only when none are stored.
     */
    private fun loadPlaylists(
        retryAttempt: Int,
        callback: ((PremadePlaylistsResponse) -> Unit)?
    ) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        contentDataSource
            .premadePlaylists
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    premadePlaylistsStorageDataSource.savePreMadePlaylistsResponse(response)
                    callback?.invoke(response)
                },
                { throwable ->
                    Timber.tag(TAG).d("Error loading premade playlists: ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    val response = premadePlaylistsStorageDataSource.getPreMadePlaylistsResponse()
                    when (response) {
                        null -> loadPlaylists(retryAttempt + 1, callback)
                        else -> callback?.invoke(response)
                    }
                },
            )
    }

    /**
     * Replaces the in-memory story list in one assignment, records which stories are current in
     * the seen-stories store, then completes the load.
     */
    private fun loadStories(retryAttempt: Int, contentResponse: ContentResponse) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        loadedStories = convertToStoryList(contentResponse.storyResponseData, contentResponse.storyAssetBaseUrl)
        updateSeenStories(loadedStories, contentResponse)
        loadSuccessful()
    }

    /**
     * State becomes LOADED before the stale check, so the guard in load lets a second pass start.
     * If storage still reports stale data after being marked up to date, load runs again and the
     * queued listeners keep waiting for that pass.
     */
    private fun loadSuccessful() {
        state = State.LOADED
        contentStorageDataSource.setContentDataUpToDate()
        if (shouldUpdateContent()) {
            load()
        } else {
            handler.post {
                loadingListeners.forEach { listener ->
                    listener?.invoke(true)
                }
                loadingListeners.clear()
            }
            // Called directly on the thread that finished the load, not through the handler.
            onContentUpdateListener?.onContentUpdated()
        }
        Timber.tag(TAG).d("Load successful")
    }

    private fun shouldUpdateContent(): Boolean = contentStorageDataSource.isContentDataStale()

    /**
     * The state is read inside a posted block, so the decision and any listener queuing happen on
     * the handler thread, where flushing also happens. While LOADING or REQUIRES_FIRST_LOAD, the
     * callbacks wait for the next flush. Nothing here starts a load, so REQUIRES_FIRST_LOAD waits
     * until some caller invokes load.
     */
    private fun storiesAndContentReady(
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        handler.post(
            object : Runnable {
                override fun run() {
                    when {
                        state == State.LOADED -> onSuccess()
                        state == State.LOADING || state == State.REQUIRES_FIRST_LOAD -> {
                            val loadingListener: (Boolean) -> Unit = { success ->
                                when (success) {
                                    true -> onSuccess()
                                    false -> onError()
                                }
                            }
                            loadingListeners.add(loadingListener)
                        }
                        state == State.FAILED -> onError()
                    }
                }
            }
        )
    }

    /**
     * Only stories with a non-null id listed in allUniqueStoryIds are saved as new. Old stories
     * are marked as seen only after that save.
     */
    private fun updateSeenStories(
        stories: List<Story>,
        contentResponse: ContentResponse,
    ) {
        val ids = contentResponse.allUniqueStoryIds
        val currentStories = stories.filter { it.id != null && ids.contains(it.id) }

        seenStoriesDataSource.saveNewStories(currentStories)
        seenStoriesDataSource.markOldStoriesAsSeen()
    }

    /**
     * Joins base URL, story id and asset part with slashes. For example, base "b", id "42" and
     * part "audio.mp3" give "b/42/audio.mp3". Any null input yields null.
     */
    fun buildUrlFromStory(baseUrl: String?, story: StoryResponse?, assetPart: String?) =
        if (baseUrl != null && assetPart != null && story != null && story.id != null)
            "$baseUrl/${story.id}/$assetPart" else null


    /**
     * A null response list gives an empty list. Otherwise there is one Story per response, in the
     * same order, with no filtering.
     */
    fun convertToStoryList(
        storiesResponse: List<StoryResponse>?,
        baseUrl: String?
    ): List<Story> {
        val stories = arrayListOf<Story>()

        storiesResponse?.forEach { storyResponse ->
            stories.add(Story().apply {
                this.id = storyResponse.id
                this.name = storyResponse.name
                this.description = storyResponse.description
                this.artist = storyResponse.artist
                this.narrator = storyResponse.narrator
                this.label = storyResponse.label
                this.length = storyResponse.duration
                this.contentType = storyResponse.contentType
                this.contentTypeName = storyResponse.contentTypeName
                this.isFree = storyResponse.isFree
                this.backgroundColour = storyResponse.backgroundColour
                this.isFree = storyResponse.isFree
                this.isNew = storyResponse.isNew
                this.isIntro = storyResponse.isIntro

                // Each asset URL is null when its part is missing from the response, so consumers
                // must handle absent media.
                this.audioUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.audioPartUrl)
                this.characterUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.characterPartUrl)
                this.tileUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.tilePartUrl)
                this.tileWithTitleUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.tilewithTitlePartUrl)
                this.backgroundUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.backgroundPartUrl)
                this.featuredTileWithTitleUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.featuredTileWithTitlPartUrl)
                this.loopVideoUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.loopVideoPartUrl)
                this.introVideoUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.introVideoPartUrl)

                // widescreen videos
                this.loopVideoWideUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.loopVideoWidePartUrl)
                this.introVideoWideUrl = buildUrlFromStory(baseUrl, storyResponse, storyResponse.introVideoWidePartUrl)

                this.name = storyResponse.name
                this.isFavorited = storyResponse.isInFavorites
            })
        }

        return stories
    }

    /**
     * Emits the stories held in memory at the moment onSuccess runs. A later hotSwapFavoritesData
     * does not change a list already emitted. Failure is a plain Exception with no message.
     */
    val allStories: Single<List<Story>>
        get() {
            return Single.create { emitter ->
                storiesAndContentReady(
                    onSuccess = {
                        val content = Content(
                            contentStorageDataSource,
                            seenStoriesDataSource,
                            premadePlaylistsStorageDataSource,
                            viewedPlaylistDataSource,
                            remoteConfigRepository
                        )
                        content.loadedStories = loadedStories
                        emitter.onSuccess(content.loadedStories)
                    },
                    onError = {
                        emitter.onError(Exception())
                    },
                )
            }
        }


    /**
     * Each subscription builds a fresh Content from the shared storage sources plus the current
     * loadedStories.
     */
    val content: Single<Content>
        get() {
            return Single.create { emitter ->
                storiesAndContentReady(
                    onSuccess = {
                        val content = Content(
                            contentStorageDataSource,
                            seenStoriesDataSource,
                            premadePlaylistsStorageDataSource,
                            viewedPlaylistDataSource,
                            remoteConfigRepository
                        )
                        content.loadedStories = loadedStories
                        emitter.onSuccess(content)
                    },
                    onError = {
                        emitter.onError(Exception())
                    },
                )
            }
        }

    /**
     * An empty id fails at once without waiting for content. Otherwise it waits on allStories and
     * searches the list by exact id.
     */
    fun getStory(storyId: String): Single<Story> {
        return if (TextUtils.isEmpty(storyId)) {
            Single.error(Exception("Home widget story id was null or empty!"))
        } else Single.create { emitter ->
            allStories
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        val story = it.find { it.id == storyId }
                        when (story) {
                            // The error message includes the list size, so an empty list (size 0)
                            // can be told apart from a missing id.
                            null -> emitter.onError(Exception("Story $storyId was not found in list of stories. Stories size: ${it.size}"))
                            else -> emitter.onSuccess(story)
                        }
                    },
                    {
                        emitter.onError(it)
                    },
                )
        }
    }

    /**
     * Rewrites favorites in the cached content response, saves it, and rebuilds loadedStories from
     * it. Nothing happens if no response is cached. Neither state nor the listeners are touched.
     */
    fun hotSwapFavoritesData(favoritesResponse: List<FavoriteResponse>) {
        val contentResponse = contentStorageDataSource.getContentResponse()

        contentResponse?.let {
            it.updateFavorites(favoritesResponse)
            it.parseFavoritesData()

            contentStorageDataSource.saveContentResponse(it)
            loadedStories = convertToStoryList(it.storyResponseData, it.storyAssetBaseUrl)
        }
    }

    /**
     * Acts only when the stored data is older than the backend timestamp. The new timestamp is
     * stored first, then the cache is marked stale and reloaded.
     */
    fun invalidateCache(backendUpdateTimestamp: Long) {
        val isContentDataUpToDate = contentStorageDataSource.isContentDataUpToDate(backendUpdateTimestamp)
        if (!isContentDataUpToDate) {
            contentStorageDataSource.setLastUpdatedTimestampFromBackend(backendUpdateTimestamp)
            markCacheStaleAndReload()
        }
    }

    /**
     * Does nothing while a load is running or while remote config is loading. In that case queued
     * listeners keep waiting for the running load or a later call.
     */
    fun load() {
        if (state != State.LOADING && !remoteConfigRepository.isLoading) {
            state = State.LOADING

            val contentResponse = contentStorageDataSource.getContentResponse()
            val premadePlaylistsResponse = premadePlaylistsStorageDataSource.getPreMadePlaylistsResponse()

            // The network path is taken when either cache is missing or the content is stale.
            // Otherwise cached data is reused.
            if (contentResponse == null || premadePlaylistsResponse == null || shouldUpdateContent()) {
                contentStorageDataSource.markOngoingRequest()

                // Content is requested only after playlists succeed or are served from cache. A
                // playlist failure after all retries ends in loadFailed without fetching content.
                loadPlaylists(0) {
                    loadContent(0) {
                        loadStories(0, it)
                    }
                }
            } else {
                // The stories are rebuilt from the cached response only when none are in memory.
                // Otherwise the load completes at once.
                if (loadedStories.isEmpty()) {
                    contentStorageDataSource.markOngoingRequest()

                    loadStories(0, contentResponse)
                } else {
                    loadSuccessful()
                }

            }
        }
    }

    /**
     * Unlike markCacheStaleAndReload, this does not load; the next load call takes the network
     * path.
     */
    fun markCacheStale() {
        contentStorageDataSource.setContentDataStale()
    }

    fun markCacheStaleAndReload() {
        contentStorageDataSource.setContentDataStale()
        load()
    }

    /**
     * Both caches are cleared, so the following load finds them null and must fetch from the
     * network.
     */
    fun reset() {
        contentStorageDataSource.setContentDataStale()
        contentStorageDataSource.clear()
        premadePlaylistsStorageDataSource.clear()
        load()
    }

    fun setOnContentUpdateListener(onContentUpdateListener: OnContentUpdateListener) {
        this.onContentUpdateListener = onContentUpdateListener
    }

    var sequentialPlaylistProgress: Int
        get() = viewedPlaylistDataSource.sequentialPlaylistProgress
        set(progressIndex) {
            viewedPlaylistDataSource.setSequentialPlaylistProgress(progressIndex)
        }

    /**
     * Builds the current story, filter and home-tile config ids from remote config. When no ids
     * are stored, ContentConfig.empty is used for the comparison. Changed ids are saved and force
     * a stale reload. Matching ids still trigger a normal load, which reuses valid caches.
     */
    fun updateConfigIds() {
        val storyConfigId = remoteConfigRepository.getString(RemoteConfigMapping.STORY_CONFIG_ID)
        val filterConfigId = remoteConfigRepository.getString(RemoteConfigMapping.FILTER_CONFIG_ID)
        val homeTileConfigId = remoteConfigRepository.getString(RemoteConfigMapping.HOME_TILE_CONFIG_ID)
        val newConfigIds = ContentConfig(storyConfigId, filterConfigId, homeTileConfigId)

        val oldConfigIds = contentStorageDataSource.getConfigId() ?: ContentConfig.empty
        if (oldConfigIds != newConfigIds) {
            contentStorageDataSource.saveConfigId(newConfigIds)
            markCacheStaleAndReload()
        } else {
            load()
        }
    }
}
