/*
 * Loads the per-profile dynamic content from the network, stores it through
 * ContentDynamicStorageDataSource and notifies registered listeners. CachingRepository supplies
 * the caching decisions, the retry limit and the success or failure path. Callers subscribe to
 * getContentCache, which waits on dataReady, while loadData fetches the response, saves it and
 * reloads the in-memory stories. A failed fetch is retried only while nothing is stored; if a
 * response is already stored, that response is accepted. Favorites reloads also refresh the
 * in-memory stories and notify the same listeners.
 */
package com.jalromex.sleepstories.data.content

import on.a

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.filters.CachingRepositoryException
import com.jalromex.sleepstories.data.filters.OnContentUpdatedListener
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import gh.a
import on.b
import ui.components.DisposableUtils
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ContentDynamicRepository(
  override val cachingDataSource: ContentDynamicCacheDataSource,
  private val contentDataSource: ContentDataSource,
  private val contentDynamicStorageDataSource: ContentDynamicStorageDataSource,
  private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
  private val accountDataSource: AccountDataSource,
  private val storiesInMemoryDataSource: StoriesInMemoryDataSource,
  override val handler: Handler,
) : CachingRepository(cachingDataSource, handler), OnFavoritesReloadedListener {

  override val tag: String
    get() = "ContentDynamicRepository"

  /**
   * Iteration runs over a snapshot, so listeners can be added or removed during a notification; a
   * listener added twice is notified twice.
   */
  private val onContentDynamicUpdatedListeners: CopyOnWriteArrayList<OnContentUpdatedListener> = CopyOnWriteArrayList()
  private val disposables = CompositeDisposable()

  /**
   * Each subscription starts its own dataReady call and hands it the emitter.
   */
  fun getContentCache(): Single<Boolean> = SingleCreate<Boolean> { callback ->
    onContentCacheSubscribed(callback)
  }

  private fun onContentCacheSubscribed(callback: SingleEmitter<Boolean>) {
    dataReady({ onContentCacheSuccess(callback) }, { onContentCacheError(callback, it) })
  }

  private fun onContentCacheSuccess(callback: SingleEmitter<Boolean>) {
    callback.a(true)
  }

  private fun onContentCacheError(callback: SingleEmitter<Boolean>, throwable: Throwable?) {
    // A null throwable is replaced by CachingRepositoryException, so the emitter always receives a
    // non-null error.
    callback.b(throwable ?: CachingRepositoryException())
  }

  override fun resetCache() {
    // The stored response is removed before the base reset, so the next shouldUpdateContent finds
    // no cache and returns true.
    contentDynamicStorageDataSource.clear()
    super.resetCache()
  }

  override fun shouldUpdateContent(bundle: Bundle?): Boolean {
    val hasCache = contentDynamicStorageDataSource.getContentResponse() != null

    // The given bundle is not passed on to the base check
    return super.shouldUpdateContent(null) || !hasCache
  }

  fun setOnContentUpdateListener(onContentUpdatedListener: OnContentUpdatedListener) {
    onContentDynamicUpdatedListeners.add(onContentUpdatedListener)
  }

  fun removeOnContentUpdateListener(listener: OnContentUpdatedListener) {
    onContentDynamicUpdatedListeners.remove(listener)
  }

  override fun reload(appConfig: AppConfig?) {
    reload(appConfig?.lastUpdatedDynamicContentMillis)
  }

  /**
   * If there is no current profile, retries exceed maxRetryAttempts or the account is logged out,
   * the load ends with loadFailed and no network call is made.
   */
  override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
    if (currentProfileIdInMemoryDataSource.getCurrentProfileId() == null) {
      loadFailed()
      return
    } else if (retryAttempt > maxRetryAttempts) {
      loadFailed()
      return
    } else if (!accountDataSource.getAccount().isLoggedIn()) {
      loadFailed()
      return
    }

    // The fetch runs on the io scheduler and no observeOn is applied, so both callbacks run off
    // the calling thread.
    val disposable = contentDataSource.getContentDynamic()
      .subscribeOn(Schedulers.io())
      .subscribe(
        { onContentResponseReceived(it, success) },
        {
          Timber.tag(tag)
          Timber.d("Error loading content: %s", it.message)
          // True when nothing is stored. In that case the fetch is retried with retryAttempt + 1
          // until the limit check fails it; otherwise success is invoked with the stored response.
          val isStaleContent = contentDynamicStorageDataSource.getContentResponse() == null
          if (isStaleContent) {
            loadData(retryAttempt + 1, success, null)
          } else {
            success?.invoke()
          }
        },
      )

    DisposableUtils.addToComposite(disposables, disposable)
  }

  override fun triggerOnLoadSuccessListeners() {
    triggerOnContentUpdatedListeners()
  }

  private fun onContentResponseReceived(
    contentDynamicResponse: ContentDynamicResponse?,
    success: (() -> Unit)?,
  ) {
    // The response is saved before reloadCachedLoadedStories, so the reload runs only after the
    // new response is stored.
    contentDynamicStorageDataSource.saveContentResponse(contentDynamicResponse!!)
    storiesInMemoryDataSource.reloadCachedLoadedStories()

    success?.invoke()
  }

  override fun onFavoritesLoadStarted() {
    // Do nothing
  }

  /**
   * Favorites changes reload the in-memory stories and notify the same listeners as
   * triggerOnLoadSuccessListeners.
   */
  override fun onFavoritesLoadSuccess() {
    storiesInMemoryDataSource.reloadCachedLoadedStories()
    triggerOnContentUpdatedListeners()
  }

  private fun triggerOnContentUpdatedListeners() {
    for (onContentUpdatedListener in onContentDynamicUpdatedListeners) {
      onContentUpdatedListener.onContentUpdated()
    }
  }
}
