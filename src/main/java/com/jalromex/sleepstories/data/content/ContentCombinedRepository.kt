/*
 * Merges a dynamic and a static content repository into one content source. Most reads first wait
 * for the content-cache Singles of both repositories, then answer from the stories held in memory
 * or from a newly built ContentCacheProfiles. The class registers itself as the update listener of
 * both repositories, also receives favorites-reload callbacks, and passes each update on to its
 * own listener list. RxJava Singles serve the older callers, while suspend variants await the same
 * Singles and turn failures into Result values, empty lists or null.
 */
package com.jalromex.sleepstories.data.content

import android.annotation.SuppressLint
import android.text.TextUtils
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.ContentCache
import com.jalromex.sleepstories.data.filters.ContentCacheProfiles
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.OnContentUpdatedListener
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.data.model.MoshiDownload
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.search.toSearchCollection
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.content.MoshiCollection
import com.jalromex.sleepstories.domain.content.toCollection
import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.DemoBannerResponse
import downloads.StoryDownloadService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import util.Optional
import util.plusAssign
import java.util.concurrent.CopyOnWriteArrayList

/**
 * CheckResult is suppressed because getStory and the search-collection methods subscribe inside
 * Single.create without keeping the returned Disposable.
 */
@SuppressLint("CheckResult")
class ContentCombinedRepository(
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val lastPlayedRepository: LastPlayedRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val favoritesStorageDataSource: FavoritesStorageDataSource,
    private val downloadTracker: StoryDownloadService,
    private val contentDynamicRepository: ContentDynamicRepository,
    private val contentStaticRepository: ContentStaticRepository,
    private val storiesInMemoryDataSource: StoriesInMemoryDataSource,
    private val contentDynamicStorageDataSource: ContentDynamicStorageDataSource,
    private val contentStaticStorageDataSource: ContentStaticStorageDataSource,
    private val featureFlagRepository: FeatureFlagRepository,
    private val platformConfigDataSource: PlatformConfigDataSource
) : ContentRepository, OnFavoritesReloadedListener, OnContentUpdatedListener {

    /**
     * Copy-on-write iteration works on a snapshot, so a listener that registers or removes
     * listeners from inside onContentUpdated does not disturb the loop that is running.
     */
    private var onContentUpdatedListeners: CopyOnWriteArrayList<OnContentUpdatedListener> =
        CopyOnWriteArrayList()

    /**
     * Holds the download-change subscription opened in init for the lifetime of this instance.
     */
    private val disposables = CompositeDisposable()

    init {
        // Runs before the listener registrations below, so download logging is active before
        // either repository can call back into onContentUpdated.
        startDownloadChangeListener()

        // Once both repositories are registered, an update from either one reaches
        // onContentUpdated and is passed on to this class's own listeners.
        contentStaticRepository.setOnContentUpdateListener(this)
        contentDynamicRepository.setOnContentUpdateListener(this)
    }

    /**
     * Download changes in any state other than COMPLETED or REMOVED are filtered out, and the ones
     * that pass are only logged.
     */
    private fun startDownloadChangeListener() {
        val disposable =
            downloadTracker.downloadChanges
                .filter { download: MoshiDownload ->
                    download.downloadState == DownloadState.COMPLETED || download.downloadState == DownloadState.REMOVED
                }
                .subscribe(
                    { download ->
                        Timber.tag(tag)
                        // Timber.tag applies only to the next log call, which is why it is set
                        // again right before each log statement.
                        Timber.d(
                            "onDownloads Changed for download %s, state: %s!",
                            download.id,
                            download.downloadState.name
                        )
                    }
                ) { err ->
                    Timber.tag(tag)
                    Timber.e(err)
                }

        disposables.plusAssign(disposable)
    }

    /**
     * Only a successful favorites load notifies listeners; the start of a load does nothing.
     */
    override fun onFavoritesLoadStarted() {}
    override fun onFavoritesLoadSuccess() {
        triggerOnContentUpdatedListeners()
    }

    override fun onContentUpdated() {
        triggerOnContentUpdatedListeners()
    }

    /**
     * Listeners receive the same callback whether the change came from favorites, the static
     * repository or the dynamic repository, so they cannot tell which source changed.
     */
    private fun triggerOnContentUpdatedListeners() {
        for (l in onContentUpdatedListeners) {
            l.onContentUpdated()
        }
    }

    override fun setOnContentUpdateListener(onContentUpdatedListener: OnContentUpdatedListener) {
        // A listener that is already registered is ignored, so registering it twice does not
        // produce duplicate callbacks.
        if (onContentUpdatedListeners.contains(onContentUpdatedListener)) return
        onContentUpdatedListeners.add(onContentUpdatedListener)
    }

    override fun removeOnContentUpdateListener(listener: OnContentUpdatedListener) {
        onContentUpdatedListeners.remove(listener)
    }

    override fun getAllStories(): Single<List<Story>> {
        // The zip acts as a barrier: the Boolean results are thrown away, but the in-memory
        // stories are read only after both cache loads succeed. If either load fails, the whole
        // Single fails.
        return contentDynamicRepository.getContentCache()
            .zipWith(contentStaticRepository.contentCache) { referralScreenData: Boolean, stories: Boolean -> Pair(referralScreenData, stories) }
            .map { storiesInMemoryDataSource.getInMemoryStories() }
    }

    override suspend fun getAllStoriesNew(): List<Story> {
        // Unlike getAllStories, this does not wait for the cache loads, so it returns whatever
        // stories are in memory at the moment of the call.
        return withContext(Dispatchers.IO) {
            return@withContext storiesInMemoryDataSource.getInMemoryStories()
        }
    }

    override fun getContentCache(): Single<ContentCache> {
        return contentDynamicRepository.getContentCache()
            .zipWith(contentStaticRepository.contentCache) { referralScreenData: Boolean, stories: Boolean -> Pair(referralScreenData, stories) }
            .map {
                // A new ContentCacheProfiles is built on every call over the shared storage
                // sources. It carries the in-memory story list captured at this moment.
                val contentCache = ContentCacheProfiles(
                    contentStaticStorageDataSource,
                    contentDynamicStorageDataSource,
                    subscriptionPlanRepository,
                    lastPlayedRepository,
                    subscriptionRepository,
                    favoritesStorageDataSource,
                    featureFlagRepository,
                    platformConfigDataSource
                )
                contentCache.loadedStories = storiesInMemoryDataSource.getInMemoryStories()
                contentCache
            }
    }

    override suspend fun getContentCacheSuspended():Result<ContentCache>{
        // Any Throwable raised while the Single is awaited on the IO dispatcher becomes a failed
        // Result instead of propagating.
        return try {
            Result.success(
                withContext(Dispatchers.IO) { getContentCache().await() }
            )
        } catch (e: Throwable){
            Result.failure(e)
        }
    }

    override fun getStory(storyId: String): Single<Story> {
        // Blank ids are rejected at once, without triggering the cache loads that getAllStories
        // starts.
        if (TextUtils.isEmpty(storyId)) return Single.error(Exception("Home widget story id was null or empty!"))
        // The lookup waits for both content caches through getAllStories and then scans linearly
        // for the first story with a matching id. A miss becomes an error that reports the list
        // size, so an empty list is easy to tell apart from a wrong id.
        return Single.create { emitter: SingleEmitter<Story> ->
            getAllStories()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { stories ->
                        val story = stories.firstOrNull { story: Story ->
                            story.id == storyId
                        }
                        if (story == null) emitter.onError(Exception("Story $storyId was not found in list of stories. Stories size: ${stories.size}"))
                        else emitter.onSuccess(story)
                    }, { err ->
                        emitter.onError(err)
                    }
                )
        }
    }

    companion object {
        const val TAG = "ContentRepository"

        /** The map step of getDemoBannerResponse (ContentNavigationHandler kind 0 runs it too). */
        @JvmStatic
        fun mapContentCache(cache: ContentCache): Optional<DemoBannerResponse?> = Optional(cache.demoBannerResponse)

        /**
         * The zip step of getAllStories and getContentCache: pairs the two cache-load flags.
         */
        @JvmStatic
        fun pairContentCacheFlags(referralScreenData: Boolean, stories: Boolean): Pair<Boolean, Boolean> =
            Pair(referralScreenData, stories)
    }

    override suspend fun getAllPlaylistRentalData(): List<PlaylistRentalData> {
        return try {
            // Only Exceptions are caught here. A failed cache load is logged and reported as no
            // rental data, so callers cannot tell a failure from an empty list.
            getContentCache().await().playlistRentalData
        } catch (e: Exception) {
            Timber.tag(tag)
            Timber.e(e)
            emptyList()
        }
    }

    override suspend fun getTrackRentalPromoScreen(): TrackRentalPromoScreen? {
        return try {
            // RxJava does not allow map to return null, so the promo screen, which may be absent,
            // travels inside Optional and is unwrapped to a nullable result.
            getContentCache().map { cache -> Optional(cache.trackRentalPromoScreen) }.await().value
        } catch (e: Exception) {
            Timber.tag(tag)
            Timber.e(e)
            null
        }
    }

    override suspend fun getCollectionsSuspended() : Result<List<MoshiCollection>>{
        return try {
            // The content cache is awaited before the stories are read. Each collection is then
            // built against that story list.
            val contentCache = getContentCache().await()
            val allStories = getAllStoriesNew()

            // Every collection is built against the full story list. An exception from any single
            // conversion fails the whole Result, not just that collection.
            val allCollections = contentCache.collections
                .map { collectionsDataResponse ->
                    collectionsDataResponse.toCollection(allStories)
                }

            Result.success(allCollections)
        }
        catch (e: Throwable){
            Result.failure(e)
        }

    }

    override suspend fun getSeries(): Result<List<Series>>{
        return try{
            // Unlike getCollectionsSuspended, this switches to the IO dispatcher before awaiting
            // the content cache.
            val series = withContext(Dispatchers.IO){
                getContentCache().await().allSeries
            }
            Result.success(series)
        } catch (e: Throwable){
            Result.failure(e)
        }

    }

    override suspend fun getCrossAppsPromotionContent(): Result<CrossAppsPromotionContent?> {
        return try {
            val crossAppsPromotionContent = withContext(Dispatchers.IO) {
                getContentCache().await().crossAppsPromotionContent
            }
            Result.success(crossAppsPromotionContent)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    }

    /**
     * Adding the hexadecimal identity hash separates log lines from different instances; an
     * identity hash of 255, for example, gives "ContentRepository-ff".
     */
    val tag: String
        get() = TAG + "-" + Integer.toHexString(System.identityHashCode(this))

    @SuppressLint("CheckResult")
    override fun getSearchCollection(id: String): Single<SearchCollection> {
        // Same lookup pattern as getStory, but without an empty-id check: the first collection
        // whose id matches wins, and a miss becomes an error with the list size.
        return Single.create { emitter: SingleEmitter<SearchCollection> ->
            getSearchCollections()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { collections ->
                        val collection = collections.firstOrNull {
                            it.id == id
                        }
                        if (collection == null) emitter.onError(
                            Exception("Collection $id was not found in list of collections. List size: ${collections.size}")
                        ) else emitter.onSuccess(collection)
                    }, { err ->
                        emitter.onError(err)
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    private fun getSearchCollectionData(): Single<List<CollectionsDataResponse>> {
        // The result is delivered on the Android main thread. orEmpty turns a null collections
        // list into an empty one, and tryOnError does not raise an undeliverable error if the
        // downstream has already been disposed.
        return Single.create { emitter: SingleEmitter<List<CollectionsDataResponse>> ->
            getContentCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { contentCache ->
                        emitter.onSuccess(contentCache.collections.orEmpty())
                    }
                ) { err ->
                    emitter.tryOnError(err)
                }
        }
    }

    override fun getSearchCollections(): Single<List<SearchCollection>> {
        // Both sides of this zip start cache loads: getSearchCollectionData through
        // getContentCache, and getAllStories directly. Each collection response is then converted
        // using the complete story list.
        return getSearchCollectionData()
            .zipWith(getAllStories(), BiFunction { collectionData: List<CollectionsDataResponse>, stories: List<Story> ->
                Pair(collectionData, stories)
            })
            .map { pair ->
                pair.first.map { collectionsDataResponse: CollectionsDataResponse ->
                    collectionsDataResponse.toSearchCollection(pair.second)
                }
            }
    }

    override suspend fun getDemoBannerResponse(): DemoBannerResponse? {
        return try {
            // Reuses the companion's mapContentCache so the nullable banner can pass through the
            // Single inside an Optional. Exceptions are logged and reported as no banner.
            getContentCache().map { cache -> mapContentCache(cache) }.await().value
        } catch (e: Exception) {
            Timber.tag(tag)
            Timber.e(e)
            null
        }
    }
}
