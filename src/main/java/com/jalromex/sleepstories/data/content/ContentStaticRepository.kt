/*
 * Keeps the app's static content response fetched and stored, building on CachingRepository's
 * retry and readiness flow. loadData fetches the response on the IO scheduler. It saves the
 * response through contentStorageDataSource, refreshes in-memory stories and caches lottie
 * animations. When a fetch fails, it retries only while nothing is stored. contentCache wraps the
 * base class's dataReady callbacks in a Single, and getAvatars waits on it before reading avatars
 * from storage. Registered listeners are notified when the base class signals a successful load.
 */
package com.jalromex.sleepstories.data.content

import on.a

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.filters.CachingRepositoryException
import com.jalromex.sleepstories.data.filters.OnContentUpdatedListener
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.onboarding.toAvatar
import com.jalromex.sleepstories.networking.LottieDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ms.a
import gh.a
import on.b
import com.jalromex.sleepstories.data.account.account
import com.jalromex.sleepstories.data.model.isLoggedIn
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ContentStaticRepository(
    override val cachingDataSource: ContentStaticCacheDataSource,
    private val contentDataSource: ContentDataSource,
    private val contentStorageDataSource: ContentStaticStorageDataSource,
    private val accountDataSource: AccountDataSource,
    private val storiesInMemoryDataSource: StoriesInMemoryDataSource,
    override val handler: Handler,
    private val lottieDataSource: LottieDataSource,
) : CachingRepository(cachingDataSource, handler) {

    /**
     * Holds the subscription of each content request started by loadData.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The copy-on-write list lets listeners be added or removed while
     * triggerOnContentUpdatedListeners iterates; a listener added twice is called twice.
     */
    private var onContentStaticUpdatedListeners = CopyOnWriteArrayList<OnContentUpdatedListener>()

    /**
     * Any exception from waiting on the cache or from mapping avatars comes back as a failed
     * Result instead of being thrown; a missing stored response or a null avatar list yields an
     * empty list.
     */
    suspend fun getAvatars(): Result<List<Avatar>> {
        return runCatching {
            withContext(Dispatchers.IO) {
                // Suspends until the static content cache is ready
                contentCache.a()
                contentStorageDataSource.getContentResponse()?.avatars?.map { it.toAvatar() } ?: listOf()
            }
        }
    }

    /**
     * Each access builds a new Single that registers fresh callbacks with dataReady; a null error
     * is replaced with CachingRepositoryException, so a failure always carries a non-null
     * throwable.
     */
    val contentCache: Single<Boolean>
        get() = SingleCreate<Boolean> { emitter ->
            dataReady(
                { emitter.a(true) },
                { error -> emitter.b(error ?: CachingRepositoryException()) }
            )
        }

    override val tag: String
        get() = "ContentStaticRepository"

    /**
     * Gives up through loadFailed, without making a request, when retryAttempt exceeds
     * maxRetryAttempts or when no user is logged in.
     */
    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
        if (retryAttempt > maxRetryAttempts) {
            loadFailed()
            return
        }
        if (!accountDataSource.account.isLoggedIn) {
            loadFailed()
            return
        }
        disposables.add(contentDataSource.getContentStatic()
            .subscribeOn(Schedulers.io())
            .subscribe({ contentResponse: ContentStaticResponse ->
                contentStorageDataSource.saveContentResponse(contentResponse)
                // The response is saved before stories are reloaded and before success is invoked,
                // so both happen once storage holds the new content.
                storiesInMemoryDataSource.reloadCachedLoadedStories()
                lottieDataSource.cacheMyDayLottieAnimations(contentResponse.myDayData)
                if (success != null) success()
            }) { throwable: Throwable ->
                Timber.tag(tag)
                Timber.d("Error loading content: %s", throwable.message)
                // With no stored response, the request is repeated with retryAttempt + 1 and the
                // bundle dropped, until retryAttempt passes maxRetryAttempts. If an earlier
                // response is stored, the failure is treated as success and the stored copy stays
                // in use.
                if (contentStorageDataSource.getContentResponse() == null) {
                    loadData(retryAttempt + 1, success, null)
                } else if (success != null) {
                    success()
                }
            })
    }

    override fun reload(appConfig: AppConfig?) {
        // A null appConfig passes null on to the reload overload.
        reload(appConfig?.lastUpdatedStaticContentMillis)
    }

    fun removeOnContentUpdateListener(listener: OnContentUpdatedListener) {
        onContentStaticUpdatedListeners.remove(listener)
    }

    override fun resetCache() {
        // The stored response is cleared before the base cache state is reset.
        contentStorageDataSource.clear()
        super.resetCache()
    }

    fun setOnContentUpdateListener(onContentUpdatedListener: OnContentUpdatedListener) {
        onContentStaticUpdatedListeners.add(onContentUpdatedListener)
    }

    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val contentStatic: ContentStaticResponse? = contentStorageDataSource.getContentResponse()
        // The incoming bundle is ignored; an update is also forced whenever nothing is stored, for
        // example after resetCache.
        return super.shouldUpdateContent(null) || contentStatic == null
    }

    /**
     * Routes the base class's load success to the content-updated listeners.
     */
    override fun triggerOnLoadSuccessListeners() {
        triggerOnContentUpdatedListeners()
    }

    private fun triggerOnContentUpdatedListeners() {
        for (onContentUpdatedListener in onContentStaticUpdatedListeners) {
            onContentUpdatedListener.onContentUpdated()
        }
    }

}
