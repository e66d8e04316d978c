/*
 * Fetches the current user's profile, saves the response in profile storage, and exposes it once
 * the CachingRepository base class reports the data ready. loadData reports loadFailed when no
 * current profile id is in memory or the account is not logged in. Otherwise it fetches on the IO
 * scheduler with retries. After a failed fetch, a previously stored response still counts as
 * success, and an empty storage always forces an update.
 */
package com.jalromex.sleepstories.data.profiles

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.profiles.Profile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.jalromex.sleepstories.data.account.account
import com.jalromex.sleepstories.data.model.isLoggedIn

class ProfilesCachingRepository(
    private val profilesStorageDataSource: ProfilesStorageDataSource,
    override val cachingDataSource: ProfilesCacheDataSource,
    val profilesRepository: ProfilesRepository,
    val accountDataSource: AccountDataSource,
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    override val handler: Handler) : CachingRepository(cachingDataSource, handler) {

    // Emits the cache once the cached data is ready, or the load error
    val profile: Single<ProfilesCache>
        get() = Single.create { emitter ->
            dataReady({
                // A new wrapper per subscription that reads storage lazily, so getProfile sees the
                // latest saved response.
                val cache = ProfilesCache(profilesStorageDataSource)
                emitter.onSuccess(cache)
            }) { error ->
                emitter.onError(error ?: Throwable())
            }
        }

    suspend fun getProfileSuspend(): Result<Profile> {
        return runCatching {
            withContext(Dispatchers.IO) {
                // A missing profile becomes an IllegalStateException; runCatching returns it, and
                // any load error from profile, as a failure Result instead of throwing.
                profile.await().getProfile() ?: throw IllegalStateException("Profile not found")
            }
        }
    }

    override val tag: String
        get() = "ProfilesCachingRepo"

    override fun loadData(retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?) {
        if (currentProfileIdInMemoryDataSource.getCurrentProfileId() == null) {
            loadFailed()
            return
        }
        if (!accountDataSource.account.isLoggedIn) {
            loadFailed()
            return
        }

        profilesRepository.getCurrentProfileResponse()
            .subscribeOn(Schedulers.io())
            .retry(maxRetryAttempts.toLong())
            .subscribe({
                profilesStorageDataSource.saveResponse(it)
                success?.invoke()
            }, {
                handleError(it, success)
            })
    }


    override fun reload(appConfig: AppConfig?) {
        reload(appConfig?.lastUpdatedCurrentUserProfileMillis)
    }

    override fun resetCache() {
        profilesStorageDataSource.clear()
        super.resetCache()
    }

    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val response = profilesStorageDataSource.getResponse()
        // Empty storage forces an update even when the base class's refresh rules consider the
        // data fresh.
        return super.shouldUpdateContent(null) || response == null
    }

    fun handleError(error: Throwable, success: (() -> Unit)?) {
        Timber.tag(tag).d("Error loading profile: %s", error.message)
        // Only a stored response from an earlier load lets the error be treated as success; with
        // nothing stored the load fails.
        if (profilesStorageDataSource.getResponse() == null) {
            loadFailed()
        } else {
            success?.invoke()
        }
    }
}
