/*
 * Keeps the signed-in account's full profile list. It fetches the list through profilesRepository,
 * saves the response in storage and records the profile ids without duplicates. It then serves the
 * list as Rx Singles or a suspend Result once the base class's dataReady reports success.
 * Registered listeners are called when the base class triggers load success. Resetting the cache
 * also deletes the stored response, and an update is requested whenever nothing readable is
 * stored.
 */
package com.jalromex.sleepstories.data.profiles

import android.os.Bundle
import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse
import com.jalromex.sleepstories.networking.restapi.profile.toBaseProfiles
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jalromex.sleepstories.data.model.isLoggedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

class AllProfilesCachingRepository(
    private val storageDataSource: AllProfilesStorageDataSource,
    override val cachingDataSource: AllProfilesCacheDataSource,
    val profilesRepository: ProfilesRepository,
    val accountDataSource: AccountDataSource,
    private val allProfileIdsDataSource: AllProfileIdsDataSource,
    private val avatarRepository: AvatarRepository,
    override val handler: Handler
) : CachingRepository(
    cachingDataSource,
    handler
) {

    override val tag: String
        get() = "AllProfilesCachingRepo"

    /**
     * The list iterates over a snapshot, so a listener can add or remove listeners while
     * triggerOnLoadSuccessListeners is looping without causing a ConcurrentModificationException.
     */
    private val onAllProfilesReloadedListener =
        CopyOnWriteArrayList<OnAllProfilesReloadedListener>()

    fun addOnAllProfilesReloadedListener(listener: OnAllProfilesReloadedListener) {
        // Skipping a listener that is already registered means each listener is called once per
        // trigger.
        if (onAllProfilesReloadedListener.contains(listener)) {
            return
        }
        onAllProfilesReloadedListener.add(listener)
    }

    fun removeOnAllProfilesReloadedListener(listener: OnAllProfilesReloadedListener) {
        onAllProfilesReloadedListener.remove(listener)
    }

    override fun resetCache() {
        // Deleting the stored response means that shouldUpdateContent later finds null and asks
        // for a fresh load.
        storageDataSource.clear()
        super.resetCache()
    }

    override fun shouldUpdateContent(bundle: Bundle?): Boolean {
        val profiles = storageDataSource.getResponse()
        // Returns true if the base class wants an update or if no parseable response is stored,
        // even when the base class would otherwise skip the update.
        return super.shouldUpdateContent(null) || profiles == null
    }

    fun setAllProfileIds(shortProfilesResponse: ShortProfilesResponse) {
        val profileIds = shortProfilesResponse.toBaseProfiles().map { it.id }
        // Converting to a set and back to a list removes duplicates and keeps the first-seen
        // order: ids [a, b, a] become [a, b].
        allProfileIdsDataSource.ids = profileIds.toSet().toList()
    }

    override fun loadData(
        retryAttempt: Int, success: (() -> Unit)?, bundle: Bundle?
    ) {
        // With no logged-in account the load fails at once, without a network request.
        if (!accountDataSource.getAccount().isLoggedIn) {
            loadFailed()
            return
        }

        // retry(n) resubscribes after each error, so there are at most n + 1 requests before
        // handleError runs.
        profilesRepository.getBaseProfiles()
            .subscribeOn(Schedulers.io())
            .retry(maxRetryAttempts.toLong())
            .subscribe({ profilesResponse ->
                setAllProfileIds(profilesResponse)
                // The ids are stored before the response, and success runs only after both writes.
                storageDataSource.saveResponse(profilesResponse)
                success?.invoke()
            }) { error ->
                handleError(error, success)
            }
    }

    private fun handleError(error: Throwable, success: (() -> Unit)?) {
        Timber.tag(tag)
        Timber.d("Error loading profile: %s", error.message)
        // If an earlier response is still stored, the failed load counts as a success, so callers
        // keep getting the older list.
        if (storageDataSource.getResponse() == null) {
            // If we don't have any longer any profiles, fail the load.
            loadFailed()
        } else {
            success?.invoke()
        }
    }

    override fun reload(appConfig: AppConfig?) {
        // Uses the config's all-profiles update time and passes null when there is no config.
        reload(appConfig?.lastUpdatedAllUserProfilesMillis)
    }

    override fun triggerOnLoadSuccessListeners() {
        onAllProfilesReloadedListener.forEach {
            it.onAllProfilesLoadSuccess()
        }
    }

    private fun dataReadySingle(): Single<Unit> {
        return Single.create { emitter ->
            dataReady({ emitter.onSuccess(Unit) }) {
                // The error callback can supply null, but the emitter needs a non-null Throwable,
                // so a plain one is used instead.
                emitter.onError(it ?: Throwable())
            }
        }
    }

    fun getAllProfiles(): Single<List<BaseProfile>> {
        return Single.create { emitter ->
            dataReady({
                // When no response is stored, callers get an empty list rather than an error.
                emitter.onSuccess(storageDataSource.getResponse()?.toBaseProfiles().orEmpty())
            }) {
                emitter.onError(it ?: Throwable())
            }
        }
    }

    /**
     * Any failure, including a dataReady error, becomes Result.failure instead of being thrown.
     */
    suspend fun getAllProfilesSuspend(): Result<List<BaseProfile>> = runCatching {
        withContext(Dispatchers.IO) {
            dataReadySingle().await()
            avatarRepository.getAvatar()
            // If the avatar lookup fails, getOrNull passes null, so the profiles are built without
            // avatars instead of failing.
            storageDataSource.getResponse()?.toBaseProfiles(
                avatarRepository.getAvatars().getOrNull()
            ).orEmpty()
        }
    }

    fun getProfile(profileId: String): Single<BaseProfile> {
        // Fails when no cached profile has this id, as a Single cannot emit null.
        return getAllProfiles().map { profiles ->
            profiles.firstOrNull { it.id == profileId }!!
        }
    }
    companion object {
        /**
         * The way in to handleError for the load's error callback (ProfileActionHandler kind 0,
         * built by nothing now that loadData's lambda calls handleError itself).
         */
        @JvmStatic
        fun handleFetchError(repository: AllProfilesCachingRepository, success: (() -> Unit)?, error: Throwable) =
            repository.handleError(error, success)
    }
}
