/*
 * Runs cached-content loading through a state machine (REQUIRES_FIRST_LOAD, LOADING, LOADED,
 * FAILED) plus a list of waiting callbacks. load asks the CachingDataSource whether data is stale
 * or a manual refresh is pending. If so, it clears the flag and calls the subclass's loadData,
 * whose success callback stamps the data up to date and runs loadSuccessful. Otherwise it goes
 * straight to loadSuccessful. Subclasses report errors through loadFailed. dataReady and
 * awaitDataReady answer at once when loaded or failed, or else join loadingListeners, which
 * loadSuccessful or loadFailed invoke and then empty.
 */
package com.jalromex.sleepstories.data.filters

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.model.config.AppConfig
import timber.log.Timber
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume

abstract class CachingRepository(
    open val cachingDataSource: CachingDataSource,
    open val handler: Handler,
) {

    /**
     * Only LOADING blocks a new load. REQUIRES_FIRST_LOAD and FAILED both let load start, and
     * reset returns the state to REQUIRES_FIRST_LOAD.
     */
    var state = State.REQUIRES_FIRST_LOAD

    open fun onLoadSuccessful() {
        // override if needed
    }

    open fun shouldUpdateContent(bundle: Bundle? = null): Boolean {
        Timber.tag(tag)
        Timber.d(
            "shouldUpdateContent - isDataStale: %s",
            cachingDataSource.isDataStale()
        )

        Timber.tag(tag)
        Timber.d(
            "shouldUpdateContent - isManualRefreshRequested: %s",
            cachingDataSource.isManualRefreshRequested()
        )
        return cachingDataSource.isDataStale() || cachingDataSource.isManualRefreshRequested()
    }

    open val tag: String = "CachingRepository"

    val maxRetryAttempts = 2

    var lastError: Throwable? = null

    /**
     * Holds callbacks waiting on the current load. The list is emptied after each success or
     * failure is delivered, and copy-on-write iteration tolerates removals made while the loop
     * runs.
     */
    var loadingListeners: CopyOnWriteArrayList<((isSuccess: Boolean) -> Unit)?> = CopyOnWriteArrayList()

    fun reset() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: clear")
        resetCache()

        state = State.REQUIRES_FIRST_LOAD
    }

    fun markCacheStale() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: mark stale")
        this.cachingDataSource.setDataStale()
        // This only marks the data stale. The next load() fetches fresh content.
    }

    open fun resetCache() {
        cachingDataSource.clear()
        cachingDataSource.setDataStale()
    }

    /**
     * A backend timestamp newer than the stored sync time forces staleness first. A null timestamp
     * leaves the flags untouched, so load fetches only if the data is already stale or a refresh
     * was requested.
     */
    fun reload(backendUpdateTimestamp: Long?) {
        backendUpdateTimestamp?.let {
            if(!this.cachingDataSource.isTimestampUpToDate(backendUpdateTimestamp)) {
                this.cachingDataSource.setDataStale()
            }
        }

        load()
    }

    /**
     * Clears every cache key and marks the data stale before handing over to the subclass's
     * reload.
     */
    fun resetAndReload(appConfig: AppConfig) {
        resetCache()
        reload(appConfig)
    }

    fun resetAndReload() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: reset")
        resetCache()
        load()
    }

    fun markCacheStaleAndReload() {
        Timber.tag(tag)
        Timber.d("Cache Manipulation: mark stale & reload")
        this.cachingDataSource.setDataStale()
        load()
    }

    fun load(bundle: Bundle? = null) {
        Timber.tag(tag)
        Timber.d("load")
        // A call made while LOADING returns without queuing anything. Its caller learns the
        // outcome only through loadingListeners.
        if (state == State.LOADING) {
            Timber.tag(tag)
            Timber.d("load - state == State.LOADING -> abort load")
            return
        } else {
            state = State.LOADING
            if (shouldUpdateContent(bundle)) {
                Timber.tag(tag)
                Timber.d("load - shouldUpdateContent == true -> continue with loadData")
                triggerOnLoadingStartedListeners()
                // Clearing the flag before fetching lets a refresh requested mid-load survive and
                // trigger one more load.
                cachingDataSource.clearManualRefreshRequest()
                // loadData must end in either this success lambda or loadFailed. Otherwise state
                // stays LOADING and every later load returns early.
                loadData(0, { cachingDataSource.setDataUpToDate(); loadSuccessful(bundle) }, bundle)
            } else {
                Timber.tag(tag)
                Timber.d("load - content up to date -> trigger loadSuccessful")
                loadSuccessful(bundle)
            }
        }
    }

    /**
     * This is the coroutine counterpart of load, without a Bundle. A subclass using it overrides
     * loadDataSuspended and ends in success or loadFailed.
     */
    suspend fun loadSuspended() {
        Timber.tag(tag)
        Timber.d("load")
        if (state == State.LOADING) {
            Timber.tag(tag)
            Timber.d("load - state == State.LOADING -> abort load")
            return
        } else {
            state = State.LOADING
            if (shouldUpdateContent()) {
                Timber.tag(tag)
                Timber.d("load - shouldUpdateContent == true -> continue with loadData")
                triggerOnLoadingStartedListeners()
                cachingDataSource.clearManualRefreshRequest()
                loadDataSuspended(0, { cachingDataSource.setDataUpToDate(); loadSuccessful() })
            } else {
                Timber.tag(tag)
                Timber.d("load - content up to date -> trigger loadSuccessful")
                loadSuccessful()
            }
        }
    }

    abstract fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle? = null)

    open suspend fun loadDataSuspended(retryAttempt: Int, success: () -> Unit) {
        // override if needed
    }

    abstract fun reload(appConfig: AppConfig?)

    open fun triggerOnLoadSuccessListeners() {
        // override if needed
    }

    open fun triggerOnReloadedListeners() {
        // override if needed
    }

    open fun triggerOnLoadingStartedListeners() {
        // override if needed
    }

    /**
     * lastError is kept for dataReady callers arriving after the failure. Each waiting listener
     * receives false before the list is emptied.
     */
    fun loadFailed(error: Throwable? = null) {
        Timber.tag(tag)
        Timber.d("Load failed -> trigger loadingListener error: %s", error.toString())
        state = State.FAILED
        lastError = error
        for(listener in loadingListeners) {
            listener?.invoke(false)
        }
        loadingListeners.clear()
        triggerOnReloadedListeners()
    }

    private fun loadSuccessful(bundle: Bundle? = null) {
        // LOADED and, after a fetch, the new timestamp are set before shouldUpdateContent is
        // asked. Only a stale mark or manual request made mid-fetch loops back into load, and
        // waiting listeners stay until that load ends.
        state = State.LOADED
        onLoadSuccessful()
        if (shouldUpdateContent(bundle)) {
            Timber.tag(tag)
            Timber.d("loadSuccessful - shouldUpdateContent == true -> reload")
            load(bundle)
        } else {
            Timber.tag(tag)
            Timber.d("loadSuccessful - content up to date -> trigger loadingListener success")
            for(listener in loadingListeners) {
                listener?.invoke(true)
            }
            loadingListeners.clear()
        }
        triggerOnLoadSuccessListeners()
        triggerOnReloadedListeners()
    }

    /**
     * In REQUIRES_FIRST_LOAD the callback only waits, because this method starts no load itself.
     */
    fun dataReady(onSuccess: () -> Unit, onError: (t: Throwable?) -> Unit) {
        Timber.tag(tag)
        Timber.d("Data ready")
        // The state is checked on the handler's thread
        handler.post {
            when (state) {
                State.REQUIRES_FIRST_LOAD,
                State.LOADING -> {
                    Timber.tag(tag)
                    Timber.d("onDataReady - loading: %s", (state == State.LOADING).toString())
                    Timber.tag(tag)
                    Timber.d("onDataReady - requires first load: %s", (state == State.REQUIRES_FIRST_LOAD).toString())
                    val listener: (isSuccess: Boolean) -> Unit = { isSuccess -> if (isSuccess) onSuccess() else onError(lastError) }

                    loadingListeners.add(listener)
                }
                State.LOADED -> {
                    Timber.tag(tag)
                    Timber.d("onDataReady - loaded - trigger onSuccess")
                    onSuccess()
                }
                State.FAILED -> {
                    Timber.tag(tag)
                    Timber.d("onDataReady - failed - trigger onError")
                    onError(lastError)
                }
            }
        }
    }

    /**
     * Resumes with true when loaded and cancels on failure. Otherwise it suspends on a listener,
     * which is removed if the coroutine is cancelled first. Unlike dataReady, it reads state on
     * the calling thread.
     */
    suspend fun awaitDataReady(): Boolean = suspendCancellableCoroutine { continuation ->
        when (state) {
            State.REQUIRES_FIRST_LOAD,
            State.LOADING -> {
                Timber.tag(tag)
                Timber.d("onDataReady - loading test: %s", (state == State.LOADING).toString())
                Timber.tag(tag)
                Timber.d("onDataReady - requires first load test : %s", (state == State.REQUIRES_FIRST_LOAD).toString())
                // A failed load surfaces as cancellation rather than an exception carrying
                // lastError. The isActive check skips cancelling a continuation that has already
                // been cancelled.
                val listener: (isSuccess: Boolean) -> Unit = { isSuccess -> if (isSuccess) continuation.resume(true) else if (continuation.isActive) continuation.cancel() }
                loadingListeners.add(listener)
                continuation.invokeOnCancellation {
                    Timber.tag(tag)
                    Timber.d("onDataReady - failed - removing listener, count before removal %s", loadingListeners.size)
                    loadingListeners.remove(listener)
                }
            }
            State.LOADED -> {
                Timber.tag(tag)
                Timber.d("onDataReady - loaded")
                continuation.resume(true)
            }
            State.FAILED -> {continuation.cancel()}
        }
    }
}
