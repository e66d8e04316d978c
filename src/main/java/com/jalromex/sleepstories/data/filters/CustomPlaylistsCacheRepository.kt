/*
 * Fetches custom playlists from the backend into local storage and hands out CustomPlaylistCache
 * objects built on that storage. The refresh cycle comes from CachingRepository:
 * shouldUpdateContent decides whether a fetch is needed, and loadData fetches and saves with
 * retries. The trigger methods tell registered listeners when loading starts and succeeds.
 * getCustomPlaylistsCache waits for dataReady before pairing stored playlists with the content
 * cache's loaded stories. Listeners live in a copy-on-write list, so they can be added or removed
 * while a notification loop is running.
 */
package com.jalromex.sleepstories.data.filters

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import com.jalromex.sleepstories.data.account.account
import com.jalromex.sleepstories.data.model.isLoggedIn

class CustomPlaylistsCacheRepository(
    var contentRepository: ContentRepository,
    var contentDataSource: ContentDataSource,
    var customPlaylistsStorageDataSource: CustomPlaylistsStorageDataSource,
    override val cachingDataSource: CustomPlaylistCacheManagerDataSource,
    private val accountStateProvider: AccountDataSource,
    val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    override val handler: Handler,
) : CachingRepository(cachingDataSource, handler) {

    /**
     * The identity hash makes log lines from separate instances distinguishable.
     */
    override val tag: String
        get() = "CustomPlaylistsRepository-" + Integer.toHexString(System.identityHashCode(this))
    private val onCustomPlaylistsReloadedListeners =
        CopyOnWriteArrayList<OnCustomPlaylistsReloadedListener>()

    fun addOnUpdatedListener(listener: OnCustomPlaylistsReloadedListener) {
        // Registering the same listener twice is a no-op, so it is notified once per event.
        if (onCustomPlaylistsReloadedListeners.contains(listener)) {
            return
        }
        onCustomPlaylistsReloadedListeners.add(listener)
    }

    fun getCustomPlaylistById(playlistId: String): Single<CustomPlaylist> = getCustomPlaylistsCache().map {
        // Fails with a NullPointerException when no stored playlist has this id.
        it.getPlaylist(playlistId)!!
    }

    @SuppressLint("CheckResult")
    fun getCustomPlaylistsCache(): Single<CustomPlaylistCache> = Single.create { emitter ->
        dataReady(
            onSuccess = {
                contentRepository.getContentCache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { it ->
                            val customPlaylistCache = CustomPlaylistCache(
                                customPlaylistsStorageDataSource,
                                it.loadedStories
                            )
                            emitter.onSuccess(customPlaylistCache)
                        },
                        { throwable ->
                            Timber.tag(tag)
                            Timber.e(throwable)
                            emitter.onError(Exception())
                        }
                    )
            },
            onError = { throwable ->
                emitter.onError(throwable ?: Throwable())
            }
        )
    }

    override fun loadData(
        retryAttempt: Int,
        onLoaded: (() -> Unit)?,
        extras: Bundle?
    ) {
        // With no current profile the load fails at once, without any network call.
        if (currentProfileIdInMemoryDataSource.getCurrentProfileId() == null) {
            loadFailed()
            return
        }

        // Each failed fetch with nothing stored calls back with retryAttempt plus one. For
        // example, a first call with 0 and a maxRetryAttempts of 3 allows four fetches, and the
        // fifth call fails.
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        // There is no observeOn here, so the success and error callbacks, including onLoaded, run
        // on an io scheduler thread.
        contentDataSource.getCustomPlaylists()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { it ->
                    customPlaylistsStorageDataSource.saveCustomPlaylists(it)
                    onLoaded?.invoke()
                },
                { e ->
                    Timber.tag(tag)
                    Timber.e("Error loading premade playlists: %s", e.message)
                    // Retry only while nothing has been stored yet
                    if (customPlaylistsStorageDataSource.getCustomPlaylistsResponse() == null) {
                        // The retry starts immediately, with no delay, and drops the extras.
                        loadData(retryAttempt + 1, onLoaded, null)
                    } else {
                        // Playlists saved by an earlier load count as success, so this error does
                        // not fail the load.
                        onLoaded?.invoke()
                    }
                }
            )
    }

    override fun reload(appConfig: AppConfig?) {
        // Uses the config's custom playlist update time, or null when no config is given.
        reload(appConfig?.lastUpdatedCustomPlaylistsMillis)
    }

    fun removeOnUpdateListener(listener: OnCustomPlaylistsReloadedListener) {
        onCustomPlaylistsReloadedListeners.remove(listener)
    }

    override fun resetCache() {
        // Stored playlists are removed together with the base class's caching state.
        customPlaylistsStorageDataSource.clear()
        super.resetCache()
    }

    override fun shouldUpdateContent(extras: Bundle?): Boolean {
        // Logged-out accounts never fetch custom playlists.
        if (!accountStateProvider.account.isLoggedIn) {
            return false
        }
        val customPlaylistsResponse = customPlaylistsStorageDataSource.getCustomPlaylistsResponse()
        // The base check gets null, so the extras passed in are ignored. Having no stored response
        // forces a fetch regardless of the refresh interval.
        return super.shouldUpdateContent(null) || customPlaylistsResponse == null
    }

    override fun triggerOnLoadSuccessListeners() {
        onCustomPlaylistsReloadedListeners.forEach { it.onCustomPlaylistsLoadSuccess() }
    }

    override fun triggerOnLoadingStartedListeners() {
        onCustomPlaylistsReloadedListeners.forEach { it.onCustomPlaylistsLoadStarted() }
    }

}
