/*
 * Fetches suggested playlist story ids from the network into storage, and turns them into Story
 * objects. getCustomPlaylistsSuggestions starts a load and waits for dataReady. It then reads the
 * content cache and maps the stored ids onto its non-breathing stories. loadData is the hook
 * CachingRepository calls for each attempt. It needs a current profile and a logged-in account,
 * stores the fetched response, and only retries while nothing is stored. shouldUpdateContent and
 * resetCache are both tied to that same stored response.
 */
package com.jalromex.sleepstories.data.filters

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class CustomPlaylistsSuggestionsCacheRepository(
    var contentRepository: ContentRepository,
    var contentDataSource: ContentDataSource,
    var customPlaylistsSuggestionsStorageDataSource: CustomPlaylistsSuggestionsStorageDataSource,
    val accountDataSource: AccountDataSource,
    override val cachingDataSource: CustomPlaylistCacheManagerDataSource,
    val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    override val handler: Handler
) : CachingRepository(cachingDataSource, handler),
    OnFavoritesReloadedListener {

    /**
     * The identity hash in the tag tells log lines from different instances apart.
     */
    override val tag: String
        get() = "CustomPlaylistsSuggestionsCacheRepository-${Integer.toHexString(System.identityHashCode(this))}"

    @SuppressLint("CheckResult")
    fun getCustomPlaylistsSuggestions(): Single<List<Story>> {
        // load() runs as soon as this method is called, not when the returned Single is
        // subscribed.
        load()
        return Single
            .create { subscriber ->
                dataReady(
                    onSuccess = {
                        contentRepository.getContentCache()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ contentCache ->
                                val suggestionsList =
                                    CustomSuggestedPlaylistCache(
                                        customPlaylistsSuggestionsStorageDataSource,
                                        contentCache.loadedStories
                                            .filterNot { it.isBreathing() } // breathing stories are left out of preset playlists
                                    )
                                        .getCustomPlaylistsSuggestions()
                                subscriber.onSuccess(suggestionsList)
                            }, {
                                Timber.tag(tag).e(it)
                                // The cause is only logged; subscribers receive a new Exception
                                // without it.
                                subscriber.onError(Exception())
                            })
                    },
                    onError = { subscriber.onError(it ?: Throwable()) }
                )
            }
    }

    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
        if (currentProfileIdInMemoryDataSource.getCurrentProfileId() == null) {
            loadFailed()
            return
        }

        val account = accountDataSource.getAccount()
        if (!account.isLoggedIn()) {
            loadFailed()
            return
        }

        // Attempt numbers up to maxRetryAttempts inclusive are tried.
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }

        // There is no observeOn here, so the callbacks below, including success, run on an io
        // thread.
        contentDataSource.getSuggestedPlaylistsStories()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The new response replaces any stored one before success is signalled.
                    customPlaylistsSuggestionsStorageDataSource.saveCustomPlaylistsSuggestionPlaylists(
                        it
                    )
                    success?.invoke()
                },
                {
                    Timber.tag(tag).e("Error loading premade playlists: %s", it.message)
                    // The retry happens at once, with no delay, and only while storage is empty.
                    // If older suggestions are stored, the failure still counts as success and the
                    // stale data is served.
                    if (customPlaylistsSuggestionsStorageDataSource.getCustomPlaylistsSuggestionsResponse() == null) {
                        loadData(retryAttempt + 1, success, null)
                    } else {
                        success?.invoke()
                    }
                }
            )
    }

    override fun onFavoritesLoadStarted() {}

    override fun onFavoritesLoadSuccess() {}

    override fun reload(appConfig: AppConfig?) {
        // A null config passes null on as the last-updated time.
        reload(appConfig?.lastUpdatedContentMillis)
    }

    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val currentSuggestionsPlaylist =
            customPlaylistsSuggestionsStorageDataSource.getCustomPlaylistsSuggestionsResponse()

        // The base check runs with a null bundle, so the incoming bundle is ignored. The result is
        // true whenever no suggestions are stored or none can be parsed.
        return super.shouldUpdateContent(null)
                || currentSuggestionsPlaylist == null
    }

    override fun resetCache() {
        // Stored suggestions are removed before the base reset runs.
        customPlaylistsSuggestionsStorageDataSource.clear()
        super.resetCache()
    }
}
