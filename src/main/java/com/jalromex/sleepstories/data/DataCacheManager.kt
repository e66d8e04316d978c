/*
 * Coordinates cache refreshes across many caching repositories, using the app config as the
 * trigger for each bulk reload. Every bulk operation (load, reset, markCacheStaleAndReload,
 * switchProfile) first acts on the account and app-config repositories. It then waits for
 * getAppConfig on the io scheduler and hands the emitted AppConfig to each repository on the main
 * thread. The grouped lists decide which repositories each operation reaches. The small
 * single-purpose methods touch only the repositories tied to one kind of change, without waiting
 * for config.
 */
package com.jalromex.sleepstories.data

import android.os.Bundle
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.search.SearchRepository
import com.jalromex.sleepstories.data.version.AppConfigRepository
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Manages the state of caches in the system, to ensure use of the common workflow to update caches appropriately.
 *
 */
class DataCacheManager(
    private val contentRepository: ContentRepository,
    private val favoritesRepository: FavoritesRepository,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    private val customPlaylistsCacheRepository: CustomPlaylistsCacheRepository,
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val appConfigRepository: AppConfigRepository,
    private val onboardingRepository: OnboardingRepository,
    private val accountCachingRepository: AccountCachingRepository,
    searchCachingRepository: SearchRepository,
    customPlaylistsSuggestionsCacheRepository: CustomPlaylistsSuggestionsCacheRepository,
    private val profilesCachingRepository: ProfilesCachingRepository,
    private val currentProfileRepository: CurrentProfileRepository,
    private val allProfilesCachingRepository: AllProfilesCachingRepository,
    private val contentDynamicRepository: ContentDynamicRepository,
    private val contentStaticRepository: ContentStaticRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    interactivesRepository: InteractivesRepository,
    profileIconsCachingRepository: ProfileIconsCachingRepository,
    editSettingsRepository: EditSettingsRepository,
) {

    companion object {
        /**
         * Log tag passed to Timber.tag by the debug logs below.
         */
        const val TAG = "DataCacheManager"
        /**
         * Bundle key checked by processPayload; only its presence matters, not its value.
         */
        const val CLEAR_CACHE_PARAM = "clear_cache"
    }

    /**
     * Repositories that take part in every bulk reload; the constructor parameters without val are
     * kept only through lists like this one.
     */
    private val cachingRepositories = arrayListOf<CachingRepository>(
        contentDynamicRepository,
        customPlaylistsCacheRepository,
        favoritesRepository,
        recommendedPlaylistRepository,
        profilesCachingRepository,
        allProfilesCachingRepository,
        contentStaticRepository,
        interactivesRepository,
    )

    /**
     * Same as cachingRepositories minus contentStaticRepository, so a profile switch keeps static
     * content and only reloads it.
     */
    private val profileDependentRepositories = arrayListOf<CachingRepository>(
        contentDynamicRepository,
        customPlaylistsCacheRepository,
        favoritesRepository,
        recommendedPlaylistRepository,
        profilesCachingRepository,
        allProfilesCachingRepository,
        interactivesRepository,
    )
    /**
     * Reset first in switchProfile, before the CachingRepository group, when the profile changes.
     */
    private val profileDependentRepositoriesSuspend = arrayListOf<EditSettingsRepository>(
        editSettingsRepository,
    )

    private val currentProfileDependentRepositories = arrayListOf<CachingRepository>(
        contentDynamicRepository,
        customPlaylistsCacheRepository,
        favoritesRepository,
        recommendedPlaylistRepository,
        profilesCachingRepository,
        interactivesRepository,
    )

    // TODO: deal with search?
    private val cachingRepositoriesResetOnly = listOf<CachingRepository>(
        searchCachingRepository,
        profileIconsCachingRepository,
        customPlaylistsSuggestionsCacheRepository,
    )

    /**
     * Dynamic content is refreshed together with favorites so both views of the favorites stay
     * consistent.
     */
    fun favoritesReload() {
        contentDynamicRepository.markCacheStaleAndReload()
        favoritesRepository.markCacheStaleAndReload()
    }

    /**
     * Only the all-profiles list changes; the current profile's cache stays as is.
     */
    fun profileCreateOrDelete() {
        allProfilesCachingRepository.resetAndReload()
    }

    /**
     * Emits true once the app config loads and never emits false; a config failure reaches the
     * caller as an error instead.
     */
    fun isCacheReadyRx(): Single<Boolean> {
        return appConfigRepository.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { true }
    }

    fun profileUpdated() {
        Timber.tag(TAG).d("on profileUpdated called!")
        allProfilesCachingRepository.resetAndReload()
        // Unlike profileCreateOrDelete, this also refreshes the per-profile cache.
        profilesCachingRepository.resetAndReload()
    }

    fun recommendedPlaylistReload() {
        contentDynamicRepository.markCacheStaleAndReload()
        recommendedPlaylistRepository.markCacheStaleAndReload()
    }

    fun resetContent() {
        contentDynamicRepository.resetAndReload()
        contentStaticRepository.resetAndReload()
    }

    fun customPlaylistReload() {
        customPlaylistsCacheRepository.markCacheStaleAndReload()
        contentDynamicRepository.markCacheStaleAndReload()
    }

    fun accountCacheReload() {
        accountCachingRepository.resetAndReload()
    }

    /**
     * Any bundle carrying CLEAR_CACHE_PARAM triggers a full reset(); other bundles are ignored.
     */
    fun processPayload(bundle: Bundle) {
        if (bundle.containsKey(CLEAR_CACHE_PARAM)) {
            reset()
        }
    }

    fun reset() {
        Timber.tag(TAG).d("reset called!")
        // Account and app config are refreshed first, because the per-repository reloads further
        // down wait on the new config.
        accountCachingRepository.resetAndReload()
        cachingRepositoriesResetOnly.forEach { repository -> repository.reset() }
        // Plain reset() clears the repositories right away; reloading waits until the config
        // arrives.
        cachingRepositories.forEach { repository -> repository.reset() }
        appConfigRepository.resetAndReload()

        // The subscription is not kept, so it cannot be cancelled; a config error is only logged
        // and leaves the repositories reset but not reloaded.
        appConfigRepository.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { appConfig ->
                    cachingRepositories.forEach { repository ->
                        repository.resetAndReload(appConfig)
                    }
                    // Unlike load and markCacheStaleAndReload, reset also reloads the reset-only
                    // repositories.
                    cachingRepositoriesResetOnly.forEach { repository ->
                        repository.resetAndReload(appConfig)
                    }
                },
                { e ->
                    Timber.e(e)
                }
            )
    }

    fun load() {
        Timber.tag(TAG).d("load called!")
        // load() rather than resetAndReload, so existing cached data is kept.
        accountCachingRepository.load()
        appConfigRepository.load()

        // Only cachingRepositories get reload(appConfig); the reset-only group is left untouched
        // here.
        appConfigRepository.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { appConfig ->
                    cachingRepositories.forEach { repository ->
                        repository.reload(appConfig)
                    }
                },
                { e ->
                    Timber.e(e)
                }
            )
    }

    /**
     * The profile id is set and config reset as soon as this is called, but the repository work in
     * map runs only when the caller subscribes to the returned Single, which always emits true or
     * errors.
     */
    fun switchProfile(profileId: String, force: Boolean = false): Single<Boolean> {
        // Set before config reload so hasProfileIdChanged in map compares against the new id.
        currentProfileRepository.setCurrentProfileId(profileId)
        appConfigRepository.resetAndReload()
        return appConfigRepository.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { appConfig: AppConfig ->
                if (currentProfileRepository.hasProfileIdChanged() || force) {
                    // skip resetting repositories that are not dependent on profile or use current profile
                    // normal reload will be called for it.
                    // questionable if this is okay to do
                    Timber.d("Profile has changed, reloading cache")
                    // With force = true this reset runs even when the id equals the previous one,
                    // e.g. switching to the same profile again.
                    profileDependentRepositoriesSuspend.forEach { repository -> repository.reset() }
                    profileDependentRepositories.forEach { repository -> repository.reset() }

                    // handled differently here. The owner is not dependent on profile, but handles profile in the reload.
                    subscriptionPlanRepository.reset()
                }
                // Runs whether or not the profile changed, so an unchanged profile still gets a
                // plain reload with the fresh config.
                cachingRepositories.forEach { repository -> repository.reload(appConfig) }
                true
            }
    }

    /**
     * Marks caches stale instead of clearing them, so existing data remains until reload replaces
     * it.
     */
    fun markCacheStaleAndReload() {
        accountCachingRepository.resetAndReload()

        // Marking comes before the config reload so every repository is already stale when
        // reload(appConfig) reaches it.
        cachingRepositories.forEach { repository -> repository.markCacheStale() }

        appConfigRepository.markCacheStaleAndReload()
        appConfigRepository.getAppConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { appConfig ->
                    cachingRepositories.forEach { repository ->
                        repository.reload(appConfig)
                    }
                },
                { e ->
                    Timber.e(e)
                }
            )
    }

}
