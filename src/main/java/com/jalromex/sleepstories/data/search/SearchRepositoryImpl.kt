/*
 * Runs story search, custom-playlist track search and search filter loading against a remote
 * search source, and wraps each outcome in a Resource. Each search joins the remote response with
 * the full story list from the content repository, and regular search also joins all recommended
 * playlists. Filters are fetched by loadData, saved in searchStorageDataSource, and read back
 * later through getCachedSearchFilters, which waits on the base class's dataReady. The last
 * successful search response is kept in one shared slot and replayed for a repeated key.
 * Registered listeners are told when a load starts and when it succeeds.
 */
package com.jalromex.sleepstories.data.search

import on.e

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.filters.SearchCacheDataSource
import com.jalromex.sleepstories.data.filters.SearchStorageDataSource
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.search.Search
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.data.model.search.SearchFilters
import com.jalromex.sleepstories.data.model.search.SearchForTracks
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.search.SearchFiltersResponse
import com.jalromex.sleepstories.domain.search.SearchResponse
import com.jalromex.sleepstories.domain.search.toSearch
import com.jalromex.sleepstories.domain.search.toSearchFilters
import com.jalromex.sleepstories.domain.search.toSearchForTracks
import com.jalromex.sleepstories.networking.restapi.SearchDataSource
import ui.components.ApiErrorMapper
import ui.components.Resource
import com.jalromex.sleepstories.data.account.NetworkResponse
import common.plusAssign
import java.io.InterruptedIOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import kotlin.Triple
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.Response
import retrofit2.Retrofit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The caching data source and handler are passed straight to the SearchRepository base class, so
 * this class only adds the search-specific loading on top of that base.
 */
class SearchRepositoryImpl(
    private val retrofit: Retrofit,
    private val searchDataSource: SearchDataSource,
    private val contentRepository: ContentRepository,
    private val playlistRepository: RecommendedPlaylistRepository,
    private val searchStorageDataSource: SearchStorageDataSource,
    override val cachingDataSource: SearchCacheDataSource,
    override val handler: Handler
): SearchRepository(cachingDataSource, handler) {

    val disposables = CompositeDisposable()
    /**
     * Copy-on-write list, so the trigger methods iterate a snapshot and a listener may add or
     * remove itself during notification without a concurrent modification error.
     */
    private var onSearchReloadedListeners = CopyOnWriteArrayList<OnSearchReloadedListener>()
    /**
     * Holds the last successful search response together with its cache key. Both search methods
     * replay it when the key matches; the key combines endpoint, filter id and query.
     */
    private var searchResult: Pair<Single<Response<SearchResponse>>, String>? = null

    /**
     * Reads the stored filters only inside dataReady's success callback, so subscribers get what
     * loadData saved rather than whatever is in storage at subscribe time; the value may be null
     * if nothing was saved.
     */
    private fun getCachedSearchFilters() = Single.create<Resource<SearchFiltersResponse>>(
        object: SingleOnSubscribe<Resource<SearchFiltersResponse>> {
            override fun subscribe(emitter: SingleEmitter<Resource<SearchFiltersResponse>>) {
                dataReady(
                    { emitter.onSuccess(Resource.Success(searchStorageDataSource.getSearchFilters())) },
                    {
                        // The failure callback may pass null, and onError needs a non-null
                        // Throwable, so a plain Throwable stands in.
                        emitter.onError(it ?: Throwable())
                    })
            }
        }
    )

    /**
     * A failed filter load falls back to stored filters: with none saved the load is marked
     * failed, otherwise success runs as if the fetch had worked, so callers continue on the older
     * data.
     */
    private fun handleError(error: Throwable, success: (() -> Unit)?) {
        Timber.tag(tag)
            .e("Error loading filters: %s", error.message)
        if (searchStorageDataSource.getSearchFilters() == null) {
            loadFailed()
        } else {
            success?.invoke()
        }
    }

    /**
     * A Success whose collection id list is null or empty becomes an Error with an empty message;
     * any non-Success keeps its error message.
     */
    private fun mapCollectionOrderIds(response: Resource<SearchFiltersResponse>): Resource<List<String>> {
        return if (response is Resource.Success) {
            val searchCollectionIds = response.data?.searchCollectionIds
            if (!searchCollectionIds.isNullOrEmpty()) {
                Resource.Success(searchCollectionIds)
            } else {
                Resource.Error("")
            }
        } else {
            Resource.Error(response.error?.message ?: "")
        }
    }

    /**
     * Registering the same listener twice is ignored, so it is notified once per event.
     */
    override fun addOnFavoritesUpdatedListener(listener: OnSearchReloadedListener) {
        if (onSearchReloadedListeners.contains(listener)) return
        onSearchReloadedListeners.add(listener)
    }

    override fun getCollectionOrderIds(): Single<Resource<List<String>>> {
        return getCachedSearchFilters().map {
            mapCollectionOrderIds(it)
        }
    }

    /**
     * Stories and the search response are zipped first, then playlists, giving a Triple for
     * mapSearchResult; if any source fails, onErrorReturn turns the throwable into a Resource
     * instead of an error signal.
     */
    override fun getSearch(searchQuery: String, filterId: String?): Single<Resource<Search>> {
        return contentRepository.getAllStories()
            .zipWith(
                if (searchCacheKey("search", searchQuery, filterId) == searchResult?.second)
                    searchResult!!.first
                else
                    searchDataSource.getSearch(searchQuery, filterId),
                ::pairStoriesWithResponse
            )
            .zipWith(
                playlistRepository.getAllPlaylists(),
                ::combineSearchWithPlaylists
            )
            .map {
                // The cache key, not the raw query, is passed on, because mapSearchResult stores
                // it next to the response.
                mapSearchResult(searchCacheKey("search", searchQuery, filterId), it)
            }
            .onErrorReturn {
                mapSearchError(it)
            }
    }

    override fun getSearchFilters(): Single<Resource<SearchFilters>> {
        return contentRepository.getAllStories()
            .zipWith(
                getCachedSearchFilters(),
                ::combineFiltersWithStories
            )
            .map {
                mapSearchFiltersResult(it)
            }
    }

    /**
     * Uses the "custom" key prefix with no filter id, so a cached regular search for the same text
     * never satisfies this call, and the reverse also holds.
     */
    override fun getSearchForCustomPlaylists(searchQuery: String): Single<Resource<SearchForTracks>> {
        return contentRepository.getAllStories()
            .zipWith(
                if (searchCacheKey("custom", searchQuery, null) == searchResult?.second)
                    searchResult!!.first
                else
                    searchDataSource.getSearchForCustomPlaylists(searchQuery, null),
                ::pairStoriesWithCustomResponse
            )
            .map {
                mapCustomPlaylistsResult(searchCacheKey("custom", searchQuery, null), it)
            }
            .onErrorReturn {
                mapCustomPlaylistsError(it)
            }
    }

    /**
     * Attempts are counted from the caller's value; each empty response body calls back in with
     * the count raised by one until it passes maxRetryAttempts, where the load fails.
     */
    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        // The request runs on the io scheduler and its result is handled on the main thread; the
        // subscription is kept in disposables.
        disposables += searchDataSource.getSearchFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleLoadDataResponse(retryAttempt, success, it)
            }, {
                handleLoadDataError(it, success)
            })
    }

    override fun loadFilters() {
        load()
    }

    override fun reload(appConfig: AppConfig?) {
        if (appConfig?.lastUpdatedFavoritesMillis != null) {
        }
    }

    override fun removeOnFavoritesUpdateListener(listener: OnSearchReloadedListener) {
        onSearchReloadedListeners.remove(listener)
    }

    /**
     * Stored filters are cleared before the base cache reset.
     */
    override fun resetCache() {
        searchStorageDataSource.clear()
        super.resetCache()
    }

    /**
     * Wraps the analytics call in a new Single that starts the request on each subscription and
     * reports success or the request's error.
     */
    @SuppressLint("CheckResult")
    override fun sendSearchAnalytics(params: SearchAnalyticsParams): Single<Resource<Unit>> {
        return Single.create(
            object: SingleOnSubscribe<Resource<Unit>> {
                override fun subscribe(emitter: SingleEmitter<Resource<Unit>>) {
                    searchDataSource.sendSearchAnalytics(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            emitAnalyticsSuccess(emitter, it)
                        }, {
                            emitter.onError(it ?: Throwable())
                        })
                }
            }
        )
    }

    /**
     * Both trigger methods call every registered listener in insertion order.
     */
    override fun triggerOnLoadSuccessListeners() {
        onSearchReloadedListeners.forEach {
            it.onSearchLoadSuccess()
        }
    }

    override fun triggerOnLoadingStartedListeners() {
        onSearchReloadedListeners.forEach {
            it.onSearchLoadStarted()
        }
    }

    /**
     * Only a successful response with a body is saved and reported; a successful empty body
     * retries, while an HTTP failure goes to handleError with no retry.
     */
    private fun handleLoadDataResponse(retryAttempt: Int, success: (() -> Unit)?, response: Response<SearchFiltersResponse>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                searchStorageDataSource.saveSearchFilters(body)
                success?.invoke()
            } else {
                loadData(retryAttempt + 1, success, null)
            }
        } else {
            handleError(NetworkErrorException(), success)
        }
    }

    private fun handleLoadDataError(error: Throwable, success: (() -> Unit)?) {
        handleError(error, success)
    }

    private fun mapSearchResult(searchQuery: String, triple: Triple<List<Story>, Response<SearchResponse>, List<Playlist>>): Resource<Search> {
        return if (triple.second.isSuccessful) {
            // Replaces the shared slot with a Single that re-emits this same Response, so a later
            // search with the same key skips the network call.
            searchResult = Single.create<Response<SearchResponse>>(
                object: SingleOnSubscribe<Response<SearchResponse>> {
                    override fun subscribe(emitter: SingleEmitter<Response<SearchResponse>>) {
                        emitter.onSuccess(triple.second)
                    }
                }
            ) to searchQuery
            Resource.Success(
                triple.second.body()
                    ?.toSearch(triple.first, triple.third)
            )
        } else {
            // For a non-successful response the error body is mapped through the Retrofit instance
            // into a message, empty if the mapped error has none.
            Resource.Error(ApiErrorMapper.mapError(retrofit, triple.second).message ?: "")
        }
    }

    /**
     * If unwrap returns null, the result is an Error with an empty message.
     */
    private fun mapSearchError(e: Throwable): Resource<Search> {
        return ApiErrorMapper.unwrap(e)?.let {
            when (it) {
                is InterruptedIOException -> {
                    // An interrupted request gives an empty result
                    return Resource.Success(null)
                }
                else -> {
                    return Resource.Error(it.message ?: "")
                }
            }
        } ?: return Resource.Error("")
    }

    /**
     * Filters are converted against the story list only when the cached Resource is a Success; a
     * null body yields Success(null).
     */
    private fun mapSearchFiltersResult(pair: Pair<List<Story>, Resource<SearchFiltersResponse>>): Resource<SearchFilters> {
        return if (pair.second is Resource.Success) {
            Resource.Success(
                pair.second.data?.toSearchFilters(pair.first)
            )
        } else {
            Resource.Error(pair.second.error?.message ?: "")
        }
    }

    /**
     * Same caching rule as mapSearchResult, but without playlists; the first parameter holds the
     * cache key.
     */
    private fun mapCustomPlaylistsResult(searchQuery: String, pair: Pair<List<Story>, Response<SearchResponse>>): Resource<SearchForTracks> {
        return if (pair.second.isSuccessful) {
            searchResult = Single.create<Response<SearchResponse>>(
                object: SingleOnSubscribe<Response<SearchResponse>> {
                    override fun subscribe(emitter: SingleEmitter<Response<SearchResponse>>) {
                        emitter.onSuccess(pair.second)
                    }
                }
            ) to searchQuery
            Resource.Success(
                pair.second.body()
                    ?.toSearchForTracks(pair.first)
            )
        } else {
            Resource.Error(ApiErrorMapper.mapError(retrofit, pair.second).message ?: "")
        }
    }

    /**
     * Mirrors mapSearchError for the custom playlist result type.
     */
    private fun mapCustomPlaylistsError(e: Throwable): Resource<SearchForTracks> {
        return ApiErrorMapper.unwrap(e)?.let {
            when (it) {
                is InterruptedIOException -> {
                    // An interrupted request gives an empty result
                    return Resource.Success(null)
                }
                else -> {
                    return Resource.Error(it.message ?: "")
                }
            }
        } ?: return Resource.Error("")
    }

    /**
     * The filter id's length is written before the id, keeping null and empty apart: kind
     * "search", query "rain" gives "search\n-1\n\nrain" for a null id, "search\n0\n\nrain" for ""
     * and "search\n2\nab\nrain" for "ab".
     */
    private fun searchCacheKey(kind: String, searchQuery: String, filterId: String?): String =
        "$kind\n${filterId?.length ?: -1}\n${filterId.orEmpty()}\n$searchQuery"
    /**
     * These combiners feed zipWith, turning two emissions into one Pair or Triple for the mapping
     * steps.
     */
    private fun pairStoriesWithResponse(stories: List<Story>, response: Response<SearchResponse>) = stories to response
    private fun pairStoriesWithCustomResponse(stories: List<Story>, response: Response<SearchResponse>) = stories to response
    private fun combineFiltersWithStories(stories: List<Story>, searchFilters: Resource<SearchFiltersResponse>) = stories to searchFilters
    private fun combineSearchWithPlaylists(pair: Pair<List<Story>, Response<SearchResponse>>, playlists: List<Playlist>) = Triple(pair.first, pair.second, playlists)

    companion object {
        /** The success step of sendSearchAnalytics (SearchAction kind 1 runs it too). */
        @JvmStatic
        fun emitAnalyticsSuccess(emitter: SingleEmitter<Resource<Unit>>, response: NetworkResponse): Any {
            emitter.onSuccess(Resource.Success(Unit))
            return Unit
        }
    }
}
