/*
 * Keeps the current profile's favorite story ids in storage and turns them into story objects, on
 * top of the CachingRepository load cycle. loadData fetches the id list from the content API and
 * saves it. While nothing is stored, failures retry through handleLoadDataError. getFavorites
 * waits on dataReady, then matches the stored ids against the content cache's loaded stories.
 * addToFavorites sends one story id, stores the list the server returns, sets the story's flag and
 * notifies registered listeners, and shouldUpdateContent returns false while the account is logged
 * out.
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
import com.jalromex.sleepstories.networking.restapi.FavoritesRequest
import com.jalromex.sleepstories.networking.restapi.FavoritesResponse
import ui.components.ApiErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.settings.Result2
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

@SuppressLint("CheckResult")
class FavoritesRepository(
    private val contentRepository: ContentRepository,
    private val contentDataSource: ContentDataSource,
    private val favoritesStorageDataSource: FavoritesStorageDataSource,
    override val cachingDataSource: FavoritesCacheDataSource,
    private val accountStateProvider: AccountDataSource,
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    override val handler: Handler
) : CachingRepository(cachingDataSource, handler) {

    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners while a
     * notification loop is running.
     */
    private val onFavoritesReloadedListeners =
        CopyOnWriteArrayList<OnFavoritesReloadedListener>()

    fun addOnFavoritesUpdatedListener(listener: OnFavoritesReloadedListener) {
        // A listener registered twice is kept once, so it hears each event only once.
        if (onFavoritesReloadedListeners.contains(listener)) return
        onFavoritesReloadedListeners.add(listener)
    }

    fun removeOnFavoritesUpdateListener(listener: OnFavoritesReloadedListener) {
        onFavoritesReloadedListeners.remove(listener)
    }

    /**
     * Nothing runs until subscription, and each subscription calls dataReady again. A null error
     * from dataReady is replaced by a bare Throwable so the emitter always gets an error.
     */
    fun getFavorites(): Single<List<Story>> {
        return Single.create { emitter ->
            dataReady(
                { loadFavoriteStories(emitter) },
                { throwable -> reportFavoritesError(emitter, throwable) }
            )
        }
    }

    private fun loadFavoriteStories(emitter: SingleEmitter<List<Story>>) {
        // The cache is fetched on the io scheduler and delivered on the main thread, so
        // collectFavoriteStories and the emitter calls run there.
        contentRepository.getContentCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { contentCache -> collectFavoriteStories(emitter, contentCache) },
                { throwable -> reportFavoritesLoadFailure(emitter, throwable) }
            )
    }

    private fun collectFavoriteStories(
        emitter: SingleEmitter<List<Story>>,
        contentCache: ContentCache
    ) {
        val stories = contentCache.loadedStories
        val favoritedStories = mutableListOf<Story>()
        // Result order follows the stored id order, and ids with no loaded story are dropped. For
        // example, stored ids 3, 9, 5 with loaded stories 5 and 3 give 3 then 5. No stored
        // response gives an empty list, which still succeeds.
        favoritesStorageDataSource.getFavoritesResponse()
            ?.storyIds.orEmpty()
            .forEach {
                stories.find { story ->
                    story.id == it
                }?.let { story ->
                    favoritedStories.add(story)
                }
            }
        emitter.onSuccess(favoritedStories)
    }

    private fun reportFavoritesLoadFailure(
        emitter: SingleEmitter<List<Story>>,
        throwable: Throwable?
    ) {
        // The throwable is only logged here; subscribers receive a new Exception that carries no
        // cause.
        Timber.tag(tag)
        Timber.w(throwable)
        emitter.onError(Exception())
    }

    private fun reportFavoritesError(
        emitter: SingleEmitter<List<Story>>,
        it: Throwable?
    ) {
        emitter.onError(it ?: Throwable())
    }

    /**
     * onErrorReturn sits after map, so errors from the request or from updating local state both
     * become a failure Result2 instead of an error signal.
     */
    fun addToFavorites(story: Story): Single<Result2<Boolean>> {
        val favoritesRequest = FavoritesRequest(storyId = story.id)
        return contentDataSource
            .addToFavorites(favoritesRequest)
            .map { response -> updateFavoriteFromResponse(story, response) }
            .onErrorReturn { throwable -> toFailureResult(throwable) }
    }

    private fun toFailureResult(throwable: Throwable): Result2<Boolean> {
        return Result2.failure(ApiErrorMapper.mapError(throwable))
    }

    private fun updateFavoriteFromResponse(
        story: Story,
        response: FavoritesResponse
    ): Result2<Boolean> {
        // The flag comes from the server's full returned list, not from the request: it is true
        // only if the returned ids include this story's id. It is set before listeners fire, so
        // they see the new state.
        val isFav = getFavoriteStateFromData(story, response)
        story.isFavorited = isFav
        this.hotSwapFavoritesData(response)
        return Result2.success(isFav)
    }

    private fun getFavoriteStateFromData(story: Story, favoriteResponse: FavoritesResponse?): Boolean {
        // A null response counts as not favorited.
        if (favoriteResponse == null) return false
        return if (favoriteResponse.storyIds.contains(story.id)) {
            true
        } else {
            false
        }
    }

    private fun hotSwapFavoritesData(favoritesResponse: FavoritesResponse) {
        // Saving before notifying means listeners that read storage get the new list.
        favoritesStorageDataSource.saveFavorites(favoritesResponse = favoritesResponse)
        triggerOnLoadSuccessListeners()
    }

    override fun triggerOnLoadSuccessListeners() {
        onFavoritesReloadedListeners.forEach {
            it.onFavoritesLoadSuccess()
        }
    }

    override fun triggerOnLoadingStartedListeners() {
        onFavoritesReloadedListeners.forEach { it.onFavoritesLoadStarted() }
    }

    override fun reload(appConfig: AppConfig?) {
        // A null config passes a null timestamp to the base reload.
        reload(appConfig?.lastUpdatedFavoritesMillis)
    }

    /**
     * With no current profile id, no request is made and loadFailed is called. Otherwise a request
     * is made only while retryAttempt is at most maxRetryAttempts. If maxRetryAttempts were 2 and
     * the first call passed 0, calls 0, 1 and 2 would each request, and the call with 3 would
     * fail. The callbacks run on the io thread because there is no observeOn.
     */
    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
        currentProfileIdInMemoryDataSource.getCurrentProfileId()?.let {
            if (retryAttempt <= maxRetryAttempts) {
                contentDataSource
                    .getFavorites()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response ->
                            acceptLoadResult(
                                success = success,
                                response = response
                            )
                        },
                        { throwable ->
                            handleLoadDataError(
                                retryAttempt = retryAttempt,
                                success = success,
                                throwable = throwable
                            )
                        }
                    )
            } else {
                loadFailed()
            }
        } ?: run {
            loadFailed()
        }
    }

    private fun handleLoadDataError(
        retryAttempt: Int,
        success: (() -> Unit)?,
        throwable: Throwable
    ) {
        Timber.tag(tag)
        Timber.d("Error loading premade playlists: %s", throwable.message)
        // With a list already stored, an error still reports success and keeps the stale list.
        // Otherwise the load retries at once with the next attempt number, no delay and a null
        // bundle.
        if (favoritesStorageDataSource.getFavoritesResponse() == null) {
            loadData(retryAttempt + 1, success, null)
        } else {
            success?.invoke()
        }
    }

    private fun acceptLoadResult(
        success: (() -> Unit)?,
        response: FavoritesResponse
    ) {
        // Storage is written before success is invoked, so the callback can read the new list.
        favoritesStorageDataSource.saveFavorites(response)
        success?.invoke()
    }

    override val tag: String get() {
        // The identity hash tells log lines from separate instances apart. The string is rebuilt
        // on every access.
        return "FavoritesRepository-${Integer.toHexString(System.identityHashCode(this))}"
    }

    override fun resetCache() {
        // The stored list is removed before the base class resets its own cache state.
        favoritesStorageDataSource.clear()
        super.resetCache()
    }

    override fun shouldUpdateContent(bundle: Bundle?): Boolean =
        favoritesStorageDataSource.getFavoritesResponse().let {
            // Logged out, this is false whatever is stored. Logged in, it is true if the base
            // check asks for an update or nothing is stored. The base check receives null, not the
            // given bundle.
            val isAuthenticated = accountStateProvider.getAccount().isLoggedIn()
            if (!isAuthenticated) {
                return false
            }
            super.shouldUpdateContent(null) || it == null
        }
}
