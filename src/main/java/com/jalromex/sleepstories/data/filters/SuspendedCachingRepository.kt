package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.config.AppConfig

import timber.log.Timber

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Generic class that handle the caching state of repositories.
 * It will be used to track the state of data sources but it will not be responsible for managing the raw data.
 */
abstract class SuspendedCachingRepository(
        open val cachingDataSource: CachingDataSource
) {
    open val tag = "CachingRepository"
    val maxRetryAttempts = 2
    var dataKey: String? = null
    private val _state = MutableStateFlow(State.REQUIRES_FIRST_LOAD)
    private val _loadEvent = MutableSharedFlow<Boolean>()

    val state: StateFlow<State>
        get() = _state.asStateFlow()
    val loadEvent: SharedFlow<Boolean>
        get() = _loadEvent.asSharedFlow()

    /**
     * Load new content from the backend touch caching repository. Only fetches new content if the content is stale
     *
     * @param backendUpdateTimestamp last update timestamp from backend response
     */
    suspend fun reload(backendUpdateTimestamp: Long?) {
        // A null timestamp skips the comparison. This only marks data stale; load() still decides
        // whether to fetch.
        if (backendUpdateTimestamp != null && !cachingDataSource.isTimestampUpToDate(backendUpdateTimestamp)) {
            cachingDataSource.setDataStale()
        }
        load(dataKey)
    }

    /**
     * Reset cached content + load fresh content
     */
    suspend fun resetAndReload() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: reset")
        resetCache()
        load(dataKey)
    }

    /**
     * Reset last updated timestamp + data, Load fresh cached content
     */
    suspend fun resetAndReload(appConfig: AppConfig) {
        // resetCache() marks data stale, so the following reload fetches instead of reusing the
        // cleared cache.
        resetCache()
        reload(appConfig)
    }

    abstract suspend fun reload(appConfig: AppConfig)

    /**
     * Reset cached content + updates state to initial state
     */
    fun reset() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: clear")
        resetCache()
        // No load starts here. awaitDataReady() callers will suspend until a later load emits.
        _state.value = State.REQUIRES_FIRST_LOAD
    }

    /**
     * Reset last updated timestamp + data + mark data as stale
     */
    open fun resetCache() {
        cachingDataSource.clear()
        cachingDataSource.setDataStale()
    }

    /**
     * Invalidate cache by marking data as stale + updates error state to loading - this action will not trigger loading new content
     */
    fun markCacheStale() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: mark stale")
        cachingDataSource.setDataStale()
        // While the state stays LOADING, every load() call returns at once without fetching.
        _state.value = State.LOADING
    }

    /**
     * Invalidate cache by marking data as stale + load new content
     */
    suspend fun markCacheStaleAndReload() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: mark stale & reload")
        cachingDataSource.setDataStale()
        load(dataKey)
    }

    /**
     * Load caching repository data. This may come from cache or have to be reloaded from backend if the caching data source determines so
     */
    suspend fun load(dataKey: String? = null) {
        // Stored before the LOADING guard, so even an aborted call replaces dataKey.
        this.dataKey = dataKey
        Timber.tag(tag)
        Timber.d("load")
        // Overlapping calls collapse into the one already running.
        if (_state.value == State.LOADING) {
            Timber.tag(tag)
            Timber.d("load - _state.value == State.LOADING -> abort load")
            return
        }
        _state.value = State.LOADING
        if (shouldUpdateContent()) {
            Timber.tag(tag)
            Timber.d("load - shouldUpdateContent == true -> continue with loadData")
            // The request is cleared before fetching, so one manual request triggers one fetch.
            cachingDataSource.clearManualRefreshRequest()
            // The success callback is not suspending, so loadSuccessful runs in a new GlobalScope
            // coroutine. load() can return before that coroutine finishes.
            loadData(0) {
                cachingDataSource.setDataUpToDate()
                GlobalScope.launch {
                    loadSuccessful()
                }
            }
        } else {
            Timber.tag(tag)
            Timber.d("load - content up to date -> trigger loadSuccessful")
            loadSuccessful()
        }
    }

    /**
     * Loads the data; implemented by subclasses
     */
    open suspend fun loadData(retryAttempt: Int, success: (() -> Unit)?) {
    }

    /**
     * Flag load as successfully + trigger loadingListener success event
     */
    internal suspend fun loadSuccessful() {
        // LOADED is set before the re-check, so the follow-up load() is not stopped by the LOADING
        // guard.
        _state.value = State.LOADED
        if (shouldUpdateContent()) {
            // content needs updating again, so load once more
            Timber.tag(tag)
            Timber.d("loadSuccessful - shouldUpdateContent == true -> reload")
            load(dataKey)
        } else {
            Timber.tag(tag)
            Timber.d("loadSuccessful - content up to date -> trigger loadingListener success")
            // Emitting on this SharedFlow has no replay, so only collectors already subscribed
            // receive the event.
            _loadEvent.emit(true)
        }
    }

    /**
     * send loadingListener failed event
     */
    fun loadFailed(error: Throwable? = null) {
        Timber.tag(tag)
        Timber.d("Load failed -> trigger loadingListener error: %s", error.toString())
        _state.value = State.FAILED
    }

    open fun shouldUpdateContent(): Boolean {
        Timber.tag(tag)
        Timber.d("shouldUpdateContent - isDataStale: %s", cachingDataSource.isDataStale())
        Timber.tag(tag)
        Timber.d("shouldUpdateContent - isManualRefreshRequested: %s", cachingDataSource.isManualRefreshRequested())
        return cachingDataSource.isDataStale() || cachingDataSource.isManualRefreshRequested()
    }

    /**
     * Before fetching search filters we have to wait for cached content (if any) to load, we will only call back when there's loaded data (first or otherwise)
     */
    suspend fun awaitDataReady(): Boolean {
        return when (state.value) {
            State.REQUIRES_FIRST_LOAD, State.LOADING -> {
                Timber.tag(tag)
                Timber.d("awaitData - loading: %s", (state.value == State.LOADING).toString())
                Timber.tag(tag)
                Timber.d("awaitData - requires first load: %s", (state.value == State.REQUIRES_FIRST_LOAD).toString())
                // Waits for the first true value; any false value is skipped. A load that ended
                // between the state check and the subscription counts as that value.
                loadEvent.onSubscription { if (state.value == State.LOADED) emit(true) }.first {
                    Timber.tag(tag)
                    Timber.d("awaitData first element emitted with value %s", it)
                    it
                }
            }
            State.LOADED -> {
                Timber.tag(tag)
                Timber.d("awaitData - loaded - trigger onSuccess")
                true
            }
            State.FAILED -> {
                Timber.tag(tag)
                Timber.d("awaitData - failed - trigger onError")
                // A failed state throws at once instead of waiting for another load.
                throw CachingRepositoryException()
            }
        }
    }
}
