/*
 * Combines a dynamic and a static content repository behind one content interface. Most reads
 * first wait for both sources' getContentCache Singles via zipWith, then either read stories from
 * the shared in-memory data source or build a fresh ContentCacheProfiles over the storage sources.
 * Construction registers this object as the update listener on both repositories and subscribes to
 * download updates, so finished or removed downloads set the downloaded flag on the matching
 * in-memory story. Content updates and successful favorites loads are passed on to every
 * registered listener. The suspend methods await the Rx chains and turn failures into an empty
 * list or null.
 */
package com.jalromex.sleepstories.data.content

import android.annotation.SuppressLint
import android.text.TextUtils
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.Resource
import com.jalromex.sleepstories.data.Wrapped
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.download.DownloadTracker
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.ContentCache
import com.jalromex.sleepstories.data.filters.ContentCacheProfiles
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.OnContentUpdatedListener
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.DownloadState
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.search.toSearchCollection
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.domain.TileGroupType
import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse
import com.jalromex.sleepstories.networking.restapi.content.DemoBannerResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("CheckResult")
class ContentRepositoryProfiles constructor(
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val lastPlayedRepository: LastPlayedRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val favoritesStorageDataSource: FavoritesStorageDataSource,
    private val downloadTracker: DownloadTracker,
    private val contentDynamicRepository: ContentDynamicRepository,
    private val contentStaticRepository: ContentStaticRepository,
    private val storiesInMemoryDataSource: StoriesInMemoryDataSource,
    private val contentDynamicStorageDataSource: ContentDynamicStorageDataSource,
    private val contentStaticStorageDataSource: ContentStaticStorageDataSource,
    private val featureFlagRepository: FeatureFlagRepository,
    private val platformConfigDataSource: PlatformConfigDataSource
) : ContentRepository, OnFavoritesReloadedListener, OnContentUpdatedListener {
    companion object {
        const val TAG = "ContentRepository"
    }
    /**
     * Adds the identity hash of this instance, so log lines from separate instances can be told
     * apart; the string is rebuilt on each access.
     */
    val tag: String
        get() = "ContentRepositoryProfiles-${Integer.toHexString(System.identityHashCode(this))}"

    /**
     * Copy-on-write storage lets listeners be added or removed while a notification loop runs,
     * because forEach walks a snapshot of the list.
     */
    private var onContentUpdatedListeners = CopyOnWriteArrayList<OnContentUpdatedListener>()
    /**
     * Holds the download-updates subscription started in init.
     */
    private val disposables = CompositeDisposable()

    /**
     * The download subscription starts before this object registers with the repositories, so
     * download events are tracked from construction onward.
     */
    init {
        startDownloadChangeListener()
        contentStaticRepository.setOnContentUpdateListener(this)
        contentDynamicRepository.setOnContentUpdateListener(this)
    }

    private fun startDownloadChangeListener() {
        disposables.add(
            downloadTracker.downloadUpdates().filter {
                // Only the two terminal states matter; progress and other intermediate events are
                // dropped here.
                it.downloadState == DownloadState.COMPLETED || it.downloadState == DownloadState.REMOVED
            }.subscribe({
                Timber.tag(tag).d("onDownloads Changed for download %s, state: %s!", it.id, it.downloadState.name)
                // COMPLETED gives true and REMOVED gives false, so a removal clears the flag that
                // a completion set.
                updateSingleDownloadedTrack(storiesInMemoryDataSource.getInMemoryStories(), it.id, it.downloadState == DownloadState.COMPLETED)
            }, {
                Timber.tag(tag).e(it)
            }))
    }

    private fun triggerOnContentUpdatedListeners() {
        onContentUpdatedListeners.forEach { onContentUpdatedListener ->
            onContentUpdatedListener.onContentUpdated()
        }
    }

    /**
     * Only the first story whose id equals the download id is changed, and an unknown id changes
     * nothing. The Story object is mutated in place, so every holder of that same instance sees
     * the new flag.
     */
    private fun updateSingleDownloadedTrack(stories: List<Story>, downloadId: String, isDownloaded: Boolean) {
        stories.find { it.id == downloadId }?.apply {
                    this.downloaded = isDownloaded
        }
    }

    override suspend fun getAllPlaylistRentalData(): List<PlaylistRentalData> {
        return try {
            // A failure in either content source surfaces from await and is caught here, so
            // callers get an empty list instead of an exception.
            getContentCache().await().getPlaylistRentalData()
        } catch (e: Exception) {
            Timber.tag(tag).e(e)
             listOf()
        }
    }

    // Waits for both the dynamic and the static content to be loaded before reading the in-memory stories
    override fun getAllStories(): Single<List<Story>> {
        // The zipped pair is discarded; zipWith only delays the read until both caches emit, and
        // an error from either one fails the whole Single.
        return contentDynamicRepository.getContentCache()
            .zipWith(contentStaticRepository.getContentCache()) { referralScreenData, stories -> Pair(referralScreenData, stories) }
            .map { storiesInMemoryDataSource.getInMemoryStories() }
    }


    /**
     * Unlike getAllStories, this does not wait for either repository to load, so it can return an
     * empty or partial list.
     */
    override suspend fun getAllStoriesNew(): List<Story> {
        return withContext(Dispatchers.IO) {
            storiesInMemoryDataSource.getInMemoryStories()
        }
    }

    override fun getContentCache(): Single<ContentCache> {
        return contentDynamicRepository.getContentCache()
            .zipWith(contentStaticRepository.getContentCache()) { referralScreenData, stories -> Pair(referralScreenData, stories) }
            .map {
                // A new ContentCacheProfiles is built on each subscription. It reads from the
                // storage data sources, not from the zipped values.
                ContentCacheProfiles(
                    contentStaticStorageDataSource,
                    contentDynamicStorageDataSource,
                    subscriptionPlanRepository,
                    lastPlayedRepository,
                    subscriptionRepository,
                    favoritesStorageDataSource,
                    featureFlagRepository,
                    platformConfigDataSource
                ).apply {
                    // The stories are set only after both repositories have emitted, so the cache
                    // sees the loaded list.
                    setLoadedStories(storiesInMemoryDataSource.getInMemoryStories())
                }
            }
    }

    override suspend fun getDemoBannerResponse(): DemoBannerResponse? {
        return try {
            // The banner is wrapped inside map because an RxJava 2 map may not return null; get()
            // then unwraps it after await.
            return getContentCache().map { Wrapped.of(it.getDemoBannerResponse()) }.await().get()
        } catch (e: Exception) {
            Timber.tag(tag).e(e)
            return null
        }
    }

    @SuppressLint("CheckResult")
    override fun getSearchCollection(id: String): Single<SearchCollection> {
        // Matches by id, and the first match wins. If no collection matches, the Single fails with
        // a message that includes the list size.
        return Single.create { emitter ->
            getSearchCollections()
                .subscribeOn(Schedulers.io())
                .subscribe({ collectionsList ->
                    collectionsList!!.find { it.id == id }?.run {
                        emitter.onSuccess(this)
                    } ?: run {
                        emitter.onError(
                            Exception(
                                "Collection $id was not found in list of collections. List size: ${collectionsList.size}"
                            )
                        )
                    }
                },
                    {
                        emitter.onError(it)
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    override fun getSearchCollectionData(): Single<Resource<List<CollectionsDataResponse>>> {
        // Failures never reach this emitter as errors. They become Resource.Error with the
        // message, or an empty string, so this Single always succeeds, and the result is delivered
        // on the Android main thread.
        return Single.create { emitter ->
            getContentCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cache ->
                    emitter.onSuccess(Resource.Success(cache.getCollections()))
                }, { err ->
                    emitter.onSuccess(Resource.Error(err?.message ?: "", null))
                })
        }
    }

    /**
     * Each collection response is resolved against the full story list, so both content sources
     * must load before anything is emitted.
     */
    override fun getSearchCollections(): Single<List<SearchCollection>?> {
        return getSearchCollectionData()
            .zipWith(getAllStories()) { collectionData, stories -> Pair(collectionData, stories) }
            .map { resourcePair ->
                resourcePair.first.data?.map { searchCollectionResponse ->
                    searchCollectionResponse.toSearchCollection(resourcePair.second)
                }
            }
    }

    override fun getSeriesHomeTile(seriesData: Series?): List<TileGroup> {
        // A null series gives an empty list. Otherwise the result is the one group that
        // getSeriesHomeTiles builds for it.
        return seriesData?.let { getSeriesHomeTiles(listOf(it)) } ?: listOf()
    }

    /**
     * Each series becomes one SERIES group named after the series, with one tile per story. For
     * example, series with 3 and 0 stories give two groups holding 3 and 0 tiles, and a null input
     * gives an empty list.
     */
    override fun getSeriesHomeTiles(seriesData: List<Series>?): List<TileGroup> {
        val tiles = ArrayList<TileGroup>()
        seriesData?.map { series ->
            val tilesData = arrayListOf<StoryTileData>()
            series.stories.map {
                tilesData.add(StoryTileData(it, 8))
            }
            tiles.add(TileGroup(series.name, tiles = tilesData, type = TileGroupType.SERIES))
        }
        return tiles
    }

    override fun getStory(storyId: String): Single<Story> {
        // An empty id fails at once, without loading any content.
        if (TextUtils.isEmpty(storyId)) {
            return Single.error(Exception("Home widget story id was null or empty!"))
        }
        return Single.create { emitter ->
            getAllStories()
                .subscribeOn(Schedulers.io())
                .subscribe({ storiesList ->
                    storiesList.find { it.id == storyId }?.run {
                        emitter.onSuccess(this)
                    } ?: run {
                        emitter.onError(
                            Exception(
                                "Story $storyId was not found in list of stories. Stories size: ${storiesList.size}"
                            )
                        )
                    }
                },
                    {
                        emitter.onError(it)
                    })
        }
    }

    override suspend fun getTrackRentalPromoScreen(): TrackRentalPromoScreen? {
        try {
            // Uses the same wrap-and-unwrap pattern as the demo banner, and any failure is logged
            // and becomes null.
            return getContentCache().map { Wrapped.of(it.getTrackRentalPromoScreen()) }.await().get()
        } catch (e: Exception) {
            Timber.tag(tag).e(e)
            return null
        }
    }

    /**
     * Updates from either the static or the dynamic repository are passed straight on to this
     * class's own listeners.
     */
    override fun onContentUpdated() {
        triggerOnContentUpdatedListeners()
    }

    /**
     * The start of a favorites load is ignored; only a successful load notifies listeners.
     */
    override fun onFavoritesLoadStarted() { }

    override fun onFavoritesLoadSuccess() {
        triggerOnContentUpdatedListeners()
    }

    override fun removeOnContentUpdateListener(listener: OnContentUpdatedListener) {
        // Removes only the first occurrence, so a listener that was added twice stays registered
        // once.
        onContentUpdatedListeners.remove(listener)
    }

    /**
     * Duplicates are not checked, so adding the same listener twice means it is notified twice per
     * update.
     */
    override fun setOnContentUpdateListener(onContentUpdatedListener: OnContentUpdatedListener) {
        onContentUpdatedListeners.add(onContentUpdatedListener)
    }

}
