/*
 * Registers the data sources and repositories behind DataCacheManager on top of the graph that
 * startDataKoin started, so a test can reset that manager and check what it clears.
 * loadKoinModules needs a running Koin, so startDataKoin must come first. Koin resolves each get()
 * lazily at first lookup, so a get() here can match definitions from either module. Most sources
 * share one SharedPreferences instance, and choosing single or factory decides whether a lookup
 * shares an instance or gets a new one.
 */
package com.jalromex.sleepstories.data

import android.app.Application
import androidx.preference.PreferenceManager
import app.assets.ContentStore
import app.assets.LocalAssetDataSource
import app.di2.*
import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.account.signup.*
import com.jalromex.sleepstories.data.filters.*
import com.jalromex.sleepstories.data.onboarding.*
import com.jalromex.sleepstories.data.profiles.*
import com.jalromex.sleepstories.data.search.SearchRepository
import com.jalromex.sleepstories.data.subscription.*
import com.jalromex.sleepstories.networking.restapi.*
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Adds to [startDataKoin] the definitions, as the app's data-source and repository modules give
 * them, of what DataCacheManager is built from.
 */
internal fun loadCacheKoin(app: Application) {
    // This is the same default preferences file that startDataKoin hands its sources, so sources
    // in both modules read and write one file.
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    loadKoinModules(module {
        single<ContentStore> { LocalAssetDataSource(androidContext()) }
        single { AppInfoRepositoryDefinition()(this, it) }
        single<ProfilesApi> { ProfilesApiProvider()(this, it) }
        single<InteractivesApi> { InteractivesApiProvider()(this, it) }
        single<SearchApi> { SearchApiProvider()(this, it) }
        // Data sources
        single<RecommendedPlaylistsStorageDataSource> { RecommendedPlaylistsSharedPrefsDataSource(prefs) }
        // The cast registers this single under RecommendedPlaylistsDataSource, the type its
        // consumers must look up. The same pattern recurs below wherever a factory's result is
        // cast.
        single { RecommendedPlaylistsFactory()(this, it) as RecommendedPlaylistsDataSource }
        single<CustomPlaylistsStorageDataSource> { CustomPlaylistsSharedPrefsDataSource(prefs) }
        single<CustomPlaylistsSuggestionsStorageDataSource> { CustomPlaylistsSuggestionsSharedPrefsDataSource(prefs) }
        single { CustomPlaylistCacheManagerDataSource(prefs) }
        // This is a factory, so each lookup builds a new remote app-config source instead of
        // sharing one.
        factory<AppConfigDataSource> { AppConfigRemoteDataSourceFactory()(this, it) }
        single { AppConfigCacheDataSource(prefs) }
        single<AppConfigStorageDataSource> { AppConfigStorageSharedPrefsDataSource(prefs) }
        single<SubscriptionPopupTriggerDataSource> { SubscriptionPopupTriggerSharedPrefsDataSource(prefs) }
        single<RegistrationScreenTriggerDataSource> { RegistrationScreenSharedPrefsTriggerDataSource(prefs) }
        single { OnboardingUserInfoSharedPrefsDataSource(prefs) }
        single<OnboardingStorageDataSource> { OnboardingStorageDefinition(this, it) }
        single { OnboardingCacheDataSource(prefs) }
        // get() resolves the constructor argument by its parameter type from the combined graph at
        // first lookup.
        single<ProfilesDataSource> { ProfilesRemoteDataSource(get()) }
        single { ProfilesStorageFactory()(this, it) as ProfilesStorageDataSource }
        single<ProfilesCacheDataSource> { ProfilesCacheDefinition(this, it) }
        single { AllProfilesStorageFactory()(this, it) as AllProfilesStorageDataSource }
        single<AllProfilesCacheDataSource> { AllProfilesCacheDefinition(this, it) }
        single<ProfileIconsStorageDataSource> { ProfileIconsStorageDefinition()(this, it) }
        single { ProfileIconsCacheFactory()(this, it) as ProfileIconsCacheDataSource }
        single { InteractivesCachingDataSource(prefs) }
        single { InteractivesRemoteFactory()(this, it) as InteractivesDataSource }
        single<InteractivesStorageDataSource> { InteractivesStorageSharedPrefsDataSource(prefs) }
        single<EditSettingsStorageDataSource> { EditSettingsStorageSharedPrefsDataSource(prefs) }
        single { EditSettingsCacheDataSource(prefs) }
        single<SearchDataSource> { SearchRemoteDataSourceFactory()(this, it) }
        single<SearchStorageDataSource> { SearchStorageSharedPrefsDataSourceFactory()(this, it) }
        single<SearchCacheDataSource> { SearchCacheDataSourceFactory()(this, it) }
        // Repositories
        single { SubscriptionPopupRepository(get(), get()) }
        single { OnboardingUserInfoRepository(get()) }
        single { ProfilesRepositoryDefinition()(this, it) }
        single { ProfilesCachingRepositoryDefinition()(this, it) }
        single { CurrentProfileRepositoryDefinition()(this, it) }
        // This is also a factory, so every lookup builds a new AvatarRepository whose three
        // arguments are resolved from the graph.
        factory { AvatarRepository(get(), get(), get()) }
        single { AllProfilesCachingRepositoryDefinition()(this, it) }
        single { ProfileIconsCachingRepositoryDefinition()(this, it) }
        factory { RegistrationScreenConfigRepositoryFactory()(this, it) }
        single { AppConfigRepositoryDefinition()(this, it) }
        single { OnboardingRepositoryDefinition()(this, it) }
        single { RecommendedPlaylistRepositoryDefinition()(this, it) }
        single { CustomPlaylistsCacheRepositoryDefinition()(this, it) }
        single { CustomPlaylistsSuggestionsCacheRepositoryDefinition()(this, it) }
        factory<SearchRepository> { SearchRepositoryFactory()(this, it) }
        single { InteractivesRepositoryDefinition()(this, it) }
        single { EditSettingsRepositoryDefinition()(this, it) }
        // Registered under DataCacheManager, the type DataCacheResetTest looks up to reset and
        // reload the caches; it is built on first lookup from the definitions above.
        single { DataCacheManagerFactory()(this, it) as DataCacheManager }
    })
}
