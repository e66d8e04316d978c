/*
 * Fetches the user's profile through the profile repository and saves it in the profile storage
 * data source, filling in the hooks of the CachingRepository base class. The base flow uses
 * shouldUpdateContent to decide whether to call loadData, which saves a successful response and
 * then invokes the supplied callback. Errors fall back to any stored response, so an earlier
 * profile still counts as loaded. getProfile exposes the stored data as a Single once dataReady
 * succeeds, and registered listeners receive the load events.
 */
package com.jalromex.sleepstories.data.filters

import android.os.Bundle
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.ProfileRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.profiles.OnProfileReloadedListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("MemberVisibilityCanBePrivate")
class ProfileCachingRepository(
    val profileStorageDataSource: ProfileStorageDataSource,
    override val cachingDataSource: ProfileCacheDataSource,
    val profileRepository: ProfileRepository,
    val accountDataSource: AccountDataSource,
) : CachingRepository(cachingDataSource) {

    /**
     * The copy-on-write list lets dispatch iterate over a snapshot, so a listener added or removed
     * during a callback does not break the loop.
     */
    val onProfileReloadedListeners =
        CopyOnWriteArrayList<OnProfileReloadedListener>()

    fun addOnProfileUpdateListener(listener: OnProfileReloadedListener) {
        // Skipping duplicates keeps each listener to one call per event.
        if (onProfileReloadedListeners.contains(listener)) return
        onProfileReloadedListeners.add(listener)
    }

    override fun triggerOnLoadSuccessListeners() {
        onProfileReloadedListeners.forEach { it.onProfileLoadSuccess() }
    }

    override fun triggerOnLoadingStartedListeners() {
        onProfileReloadedListeners.forEach { it.onProfileLoadStarted() }
    }

    override fun triggerOnReloadedListeners() {
        onProfileReloadedListeners.forEach { it.onProfileReloaded() }
    }

    override val tag: String
        get() = "ProfileCachingRepo"


    /**
     * The bundle is ignored and null is passed up; content is refreshed when the base class asks
     * for it or when nothing is stored yet.
     */
    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val response = profileStorageDataSource.getResponse()
        val shouldUpdate =
            super.shouldUpdateContent(
                null
            ) || response == null
        return shouldUpdate
    }

    override fun loadData(attempt: Int, callback: (() -> Unit)?, data: Bundle?) {
        // Without a logged-in account no request is made and the load fails at once.
        if (!accountDataSource.account.isLoggedIn()) {
            loadFailed()
            return
        }

        // The request runs on the io scheduler, and retry resubscribes after an error up to
        // maxRetryAttempts times before the error lambda runs.
        profileRepository.getProfile()
            .subscribeOn(Schedulers.io())
            .retry(maxRetryAttempts)
            .subscribe({ profileResponse ->
                if (profileResponse.isSuccessful()) {
                    profileStorageDataSource.saveResponse(profileResponse.data)
                    callback?.invoke()
                } else if (profileResponse.isNetworkError()) {
                    handleError(profileResponse.error, callback)
                } else {
                    handleError(profileResponse.error, callback)
                }
            }, { throwable ->
                throwable.let {
                    handleError(throwable, callback)
                }
            })
    }

    private fun handleError(error: Throwable, callback: (() -> Unit)?) {
        Timber.tag(tag).e("Error loading profile: %s", error.message)
        // With a stored profile the error is only logged and the callback still runs, so stale
        // data is served; only an empty store fails the load.
        if (profileStorageDataSource.getResponse() == null) {
            loadFailed()
        } else {
            callback?.invoke()
        }
    }

    fun getProfile(): Single<ProfileCache> {
        // A null error from dataReady becomes a plain Throwable because the emitter needs a
        // non-null error.
        return Single.create { emitter ->
            dataReady({
                emitter.onSuccess(ProfileCache(profileStorageDataSource))
            }, { e ->
                emitter.onError(e ?: Throwable())
            })
        }
    }

    override fun resetCache() {
        // Clearing storage first means the next shouldUpdateContent sees no stored response and
        // forces a fetch.
        profileStorageDataSource.clear()
        super.resetCache()
    }

    override fun reload(config: AppConfig) {
    }
}
