/*
 * Registers the app's data sources in one Koin module so that consumers can ask for them by type.
 * There are local stores built over the default SharedPreferences, objects with no dependencies,
 * remote sources whose constructor arguments come from get(), and definitions produced by helper
 * objects called with the resolving scope and parameters. Each single is built lazily the first
 * time it is requested and then reused for the life of the container, while each factory builds a
 * new instance on every request. The module must be loaded into a Koin instance started with an
 * Android context, because many definitions call androidContext() and that call fails when no
 * context was registered.
 */
package app.di2

import com.jalromex.sleepstories.data.devtools.DevToolsInMemoryDataSource
import com.jalromex.sleepstories.data.account.PromoCodeSharedPrefsDataSource
import com.jalromex.sleepstories.data.filters.InteractivesStorageSharedPrefsDataSource
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRetrofitDataSource
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagAnalyticsLoggingSharedPrefsDataSource
import com.jalromex.sleepstories.data.filters.AppConfigStorageSharedPrefsDataSource
import com.jalromex.sleepstories.data.filters.FavoritesStorageSharedPrefsDataSource
import com.jalromex.sleepstories.data.gdpr.PolicySharedPrefDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupTriggerSharedPrefsDataSource
import com.jalromex.sleepstories.data.filters.EditSettingsStorageSharedPrefsDataSource
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import com.jalromex.sleepstories.data.general.AppInfoSharedPrefDataSource
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenSharedPrefsTriggerDataSource
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSharedPrefsDataSource
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsSharedPrefsDataSource
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsSharedPrefsDataSource
import com.jalromex.sleepstories.data.LastPlayedSharedPrefsProfilesDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesRemoteDataSource
import analytics.IndexHolder
import analytics.SharedPreferencesHolder
import app.assets.ContentStore
import app.assets.InteractivesSource
import app.assets.AssetDownloadManager
import app.assets.LocalAssetDataSource
import com.jalromex.sleepstories.data.DeeplinkInMemoryDatasource
import com.jalromex.sleepstories.data.LastPlayedDataSource
import com.jalromex.sleepstories.data.LastPlayedDataSourceProfiles
import com.jalromex.sleepstories.data.LastPlayedPlaylistDataSource
import com.jalromex.sleepstories.data.PreviouslySelectedPlaylistTabDataSource
import com.jalromex.sleepstories.data.StoryCompletedCounterDataSource
import com.jalromex.sleepstories.data.SubscriptionPlanCacheDataSource
import com.jalromex.sleepstories.data.SubscriptionPlanStorageDataSource
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.PromoCodeDataSource
import com.jalromex.sleepstories.data.account.TempAuthLocalDataSource
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenTriggerDataSource
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersRemoteConfigDataSource
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersSettingsDataSource
import com.jalromex.sleepstories.data.billing.SubscriptionDataSource
import com.jalromex.sleepstories.data.billing.SubscriptionDetailsDataSource
import com.jalromex.sleepstories.data.content.ContentDynamicCacheDataSource
import com.jalromex.sleepstories.data.content.ContentDynamicStorageDataSource
import com.jalromex.sleepstories.data.content.ContentStaticCacheDataSource
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.content.StoriesInMemoryDataSource
import com.jalromex.sleepstories.data.devtools.DevToolsDataSource
import com.jalromex.sleepstories.data.galneza.GalneZaDataSource
import com.jalromex.sleepstories.data.feature.BackendFeatureFlagProvider
import com.jalromex.sleepstories.data.feature.FeatureFlagAnalyticsLoggingDataSource
import com.jalromex.sleepstories.data.feature.LocalFeatureFlagProvider
import com.jalromex.sleepstories.data.filters.AccountCacheDataSource
import com.jalromex.sleepstories.data.filters.AccountSettingsCachingDataSource
import com.jalromex.sleepstories.data.filters.AccountSettingsStorageDataSource
import com.jalromex.sleepstories.data.filters.AccountStorageDataSource
import com.jalromex.sleepstories.data.filters.AppConfigCacheDataSource
import com.jalromex.sleepstories.data.filters.AppConfigStorageDataSource
import com.jalromex.sleepstories.data.filters.ContentCacheDataSource
import com.jalromex.sleepstories.data.filters.CustomPlaylistCacheManagerDataSource
import com.jalromex.sleepstories.data.filters.CustomPlaylistsStorageDataSource
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsStorageDataSource
import com.jalromex.sleepstories.data.filters.EditSettingsCacheDataSource
import com.jalromex.sleepstories.data.filters.EditSettingsStorageDataSource
import com.jalromex.sleepstories.data.filters.FavoritesCacheDataSource
import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.filters.InteractivesCachingDataSource
import com.jalromex.sleepstories.data.filters.InteractivesStorageDataSource
import com.jalromex.sleepstories.data.filters.OnboardingCacheDataSource
import com.jalromex.sleepstories.data.filters.OnboardingStorageDataSource
import com.jalromex.sleepstories.data.filters.ProfileIconsCacheDataSource
import com.jalromex.sleepstories.data.filters.ProfileIconsStorageDataSource
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsDataSource
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsStorageDataSource
import com.jalromex.sleepstories.data.filters.SearchCacheDataSource
import com.jalromex.sleepstories.data.filters.SearchStorageDataSource
import com.jalromex.sleepstories.data.gdpr.PolicyDataSource
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.data.locale.LocaleDataSource
import com.jalromex.sleepstories.data.locale.LocaleArrayDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdDataSourceImpl
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoSharedPrefsDataSource
import com.jalromex.sleepstories.data.playschedule.PlayScheduleSettingsDataSource
import com.jalromex.sleepstories.data.profiles.AllProfileIdsDataSource
import com.jalromex.sleepstories.data.profiles.AllProfilesCacheDataSource
import com.jalromex.sleepstories.data.profiles.AllProfilesStorageDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.data.profiles.ProfileInterestsDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesCacheDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesStorageDataSource
import com.jalromex.sleepstories.data.referral.ReferralDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupTriggerDataSource
import com.jalromex.sleepstories.networking.LottieDataSource
import com.jalromex.sleepstories.networking.authapi.AuthDataSource
import com.jalromex.sleepstories.networking.restapi.AppConfigDataSource
import com.jalromex.sleepstories.networking.restapi.BillingRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistDatasource
import com.jalromex.sleepstories.networking.restapi.InteractivesDataSource
import com.jalromex.sleepstories.networking.restapi.SearchDataSource
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRemoteDataSource
import org.koin.dsl.module
import playlist.PlaylistStore

/**
 * Holds only the module value, so the definitions take effect only after dataSourcesModule is
 * passed to Koin's modules(...) list. Two definitions for the same type across loaded modules
 * would collide, and Koin's override rules would decide which one wins.
 */
object DataSourcesModule {
    // All definitions live in the root scope; only a few are factories, the rest are singletons.
    val dataSourcesModule = module {
        // The factory runs this lambda on every injection, so each consumer gets its own
        // LocaleArrayDataSource. get() infers the wanted type from the constructor parameter, and
        // if nothing in the container is registered under that type, resolution fails at injection
        // time rather than at startup.
        factory<LocaleDataSource> { LocaleArrayDataSource(get()) }

        // getDefaultSharedPreferences opens the app's default preferences file. Every definition
        // below that passes it therefore reads and writes that same file, so their keys must not
        // overlap or one store would overwrite another's values.
        single<AppInfoDataSource> { AppInfoSharedPrefDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // The helper object is called as a function with this (the Koin Scope) and it (the
        // ParametersHolder of the get call). Because this is a single, only the parameters passed
        // on the first request are ever seen, and later requests return the cached instance and
        // ignore their parameters. The as cast is unchecked at compile time, so a factory
        // returning the wrong type throws ClassCastException when the instance is first resolved.
        single<AccountDataSource> { AccountPrefsFactory()(this, it) as AccountDataSource }

        single<DialogStateDataSource> { DialogStateFactory()(this, it) as DialogStateDataSource }

        // The Retrofit-backed source receives one dependency resolved by its constructor
        // parameter's type. That type must be registered somewhere in the loaded modules, or the
        // first request for TempAuthRemoteDataSource fails.
        single<TempAuthRemoteDataSource> { TempAuthRetrofitDataSource(get()) }

        single<TempAuthLocalDataSource> { TempAuthStorageFactory()(this, it) as TempAuthLocalDataSource }

        // Built the same way as the Retrofit source above. Its single argument comes from get(),
        // and because this is a single, one instance and one resolved dependency serve every
        // consumer of AuthDataSource.
        single<AuthDataSource> { CognitoAuthDataSource(get()) }

        // LottieDefinition is called directly, with no extra () and no cast. Its result must
        // already be a LottieDataSource for this line to compile, so a type mismatch shows up at
        // build time rather than at runtime.
        single<LottieDataSource> { LottieDefinition(this, it) }

        // Built with no arguments and kept as one instance, so whatever it holds is shared by
        // every consumer for as long as the container lives.
        single<DevToolsDataSource> { DevToolsInMemoryDataSource() }

        // Registered under the concrete class DeeplinkInMemoryDatasource rather than an interface,
        // so consumers must request exactly that class. The cast fails at first resolution if the
        // factory returns anything else.
        single<DeeplinkInMemoryDatasource> { DeeplinkDatasourceFactory()(this, it) as DeeplinkInMemoryDatasource }

        single<AccountSettingsStorageDataSource> { AccountSettingsStorageFactory()(this, it) as AccountSettingsStorageDataSource }

        // Unlike the helpers written as Name()(this, it), OnboardingStorageDefinition is called
        // straight with the scope and parameters, and its result is then cast to the storage
        // interface.
        single<OnboardingStorageDataSource> { OnboardingStorageDefinition(this, it) as OnboardingStorageDataSource }

        single<AppConfigStorageDataSource> { AppConfigStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<ProfilesStorageDataSource> { ProfilesStorageFactory()(this, it) as ProfilesStorageDataSource }

        // No cast is needed here, because the helper's invoke result already satisfies
        // ProfileIconsStorageDataSource at compile time. The Name()(this, it) lines that add as
        // are checked only at runtime.
        single<ProfileIconsStorageDataSource> { ProfileIconsStorageDefinition()(this, it) }

        single<AllProfilesStorageDataSource> { AllProfilesStorageFactory()(this, it) as AllProfilesStorageDataSource }

        single<ProfileIconsCacheDataSource> { ProfileIconsCacheFactory()(this, it) as ProfileIconsCacheDataSource }

        // No ProfileIconsService class exists and nothing injects one: profile icons come from
        // ProfileIconsCachingRepository (RepositoriesModule).

        // The interactives list that AssetDownloadManager reads, wrapping the container's
        // InteractivesRepository.
        single<InteractivesSource> { InteractivesServiceDefinition(it) }

        // Downloads and unpacks the interactives' asset archives; its six constructor arguments
        // are each resolved by parameter type from this container.
        single<AssetDownloadManager> { AssetDownloadManagerFactory()(this, it) as AssetDownloadManager }

        // The unpacked interactive asset packs, read by InteractivesRepository and ArchiveExtractor.
        single<ContentStore> { LocalAssetDataSource(androidContext()) }

        // Like the other SharedPreferences-backed stores, this one is given the shared default
        // file instead of a file of its own.
        single<RegistrationScreenTriggerDataSource> { RegistrationScreenSharedPrefsTriggerDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // Here the key type and the built class are the same concrete class, so consumers must ask
        // for AppConfigCacheDataSource itself. Several cache sources below follow this pattern.
        single<AppConfigCacheDataSource> { AppConfigCacheDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<FavoritesStorageDataSource> { FavoritesStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<CustomPlaylistsStorageDataSource> { CustomPlaylistsSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<CustomPlaylistsSuggestionsStorageDataSource> { CustomPlaylistsSuggestionsSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // Another helper whose invoke result is statically typed, so no cast is needed. Like every
        // single, it is built only once, with the scope and parameters of the first request.
        single<AccountStorageDataSource> { AccountStorageDefinition()(this, it) }

        single<InteractivesStorageDataSource> { InteractivesStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<RecommendedPlaylistsStorageDataSource> { RecommendedPlaylistsSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<PreviouslySelectedPlaylistTabDataSource> { PreviouslySelectedTabDefinition()(this, it) }

        single<BedtimeRemindersSettingsDataSource> { BedtimeRemindersSettingsFactory()(this, it) as BedtimeRemindersSettingsDataSource }

        single<LastPlayedDataSource> { LastPlayedStorageDefinition()(this, it) }

        single<LastPlayedPlaylistDataSource> { LastPlayedPlaylistsFactory()(this, it) as LastPlayedPlaylistDataSource }

        single<SubscriptionDataSource> { SubscriptionPrefsFactory()(this, it) as SubscriptionDataSource }

        single<ReferralDataSource> { ReferralStorageFactory()(this, it) as ReferralDataSource }

        single<PolicyDataSource> { PolicySharedPrefDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<OnboardingCacheDataSource> { OnboardingCacheDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<AccountCacheDataSource> { AccountCacheDefinition()(this, it) }

        single<AccountSettingsCachingDataSource> { AccountSettingsCachingDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<InteractivesCachingDataSource> { InteractivesCachingDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<ContentCacheDataSource> { ContentCacheDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<ContentDynamicCacheDataSource> { ContentDynamicCacheDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<ContentStaticCacheDataSource> { ContentStaticCacheDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<FavoritesCacheDataSource> { FavoritesCacheFactory()(this, it) as FavoritesCacheDataSource }

        single<CustomPlaylistCacheManagerDataSource> { CustomPlaylistCacheManagerDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // The same single-over-default-preferences pattern, just spread across lines. The
        // constructor's only argument is the shared preferences instance.
        single<SubscriptionPlanCacheDataSource> {
            SubscriptionPlanCacheDataSource(
                PreferenceManager.getDefaultSharedPreferences(androidContext())
            )
        }

        single<RecommendedPlaylistsDataSource> { RecommendedPlaylistsFactory()(this, it) as RecommendedPlaylistsDataSource }

        single<SubscriptionDetailsDataSource> { SubscriptionDetailsFactory()(this, it) as SubscriptionDetailsDataSource }

        single<SubscriptionPlanStorageDataSource> { SubscriptionPlanStorageDefinition()(this, it) }

        single<StoryCompletedCounterDataSource> { StoryCompletedCounterFactory()(this, it) }

        single<SearchCacheDataSource> { SearchCacheDataSourceFactory()(this, it) }

        single<SearchStorageDataSource> { SearchStorageSharedPrefsDataSourceFactory()(this, it) }

        single<AllProfilesCacheDataSource> { AllProfilesCacheDefinition(this, it) }

        single<LastPlayedDataSourceProfiles> { LastPlayedSharedPrefsProfilesDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<AllProfileIdsDataSource> { AllProfileIdsDefinition()(this, it) }

        // Built with no dependencies and no context. The fully qualified name picks out the
        // implementation class, and the key type PlaylistStore comes from the import.
        single<PlaylistStore> { com.jalromex.sleepstories.assets.playlists.PlaylistStoreImpl() }

        single<PlayScheduleSettingsDataSource> { PlayScheduleSettingsDefinition()(this, it) }

        // This is a factory, so each consumer gets a separate PromoCodeSharedPrefsDataSource. Changing it
        // to single would make one instance serve every consumer for the life of the container.
        factory<PromoCodeDataSource> { PromoCodeSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // The local and backend feature-flag providers are separate singletons under separate
        // types. A consumer that needs both must request each one, because neither definition
        // resolves the other here.
        single<LocalFeatureFlagProvider> { LocalFeatureFlagsFactory()(this, it) as LocalFeatureFlagProvider }

        single<BackendFeatureFlagProvider> { BackendFeatureFlagsFactory()(this, it) as BackendFeatureFlagProvider }

        single<ContentDynamicStorageDataSource> { ContentDynamicStorageFactory()(this, it) as ContentDynamicStorageDataSource }

        single<ContentStaticStorageDataSource> { ContentStaticStorageFactory()(this, it) as ContentStaticStorageDataSource }

        single<FeatureFlagAnalyticsLoggingDataSource> {
            FeatureFlagAnalyticsLoggingSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext()))
        }

        single<SubscriptionPopupTriggerDataSource> { SubscriptionPopupTriggerSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // Created with no arguments and shared. Any index it keeps is a single value seen by every
        // class that injects IndexHolder.
        single<IndexHolder> { IndexHolder() }

        // Wraps the same default preferences file that the data sources above write to, so
        // anything read through this holder shares their keys.
        single<SharedPreferencesHolder> { SharedPreferencesHolder(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<StoriesInMemoryDataSource> { StoriesInMemoryDataSourceDefinition()(this, it) }

        single<OnboardingUserInfoSharedPrefsDataSource> { OnboardingUserInfoSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<EditSettingsCacheDataSource> { EditSettingsCacheDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        single<EditSettingsStorageDataSource> { EditSettingsStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // The remote content source comes from a helper and is checked by the cast only when it is
        // first resolved, the same as the storage definitions above.
        single<ContentDataSource> { ContentRemoteFactory()(this, it) as ContentDataSource }

        single<InteractivesDataSource> { InteractivesRemoteFactory()(this, it) as InteractivesDataSource }

        single<BillingRemoteDataSource> { BillingRemoteDataSourceDefinition()(this, it) }

        single<AccountProfileDataSource> { AccountRemoteDataSourceFactory()(this, it) }

        single<CustomPlaylistDatasource> { CustomPlaylistRemoteDataSourceFactory()(this, it) }

        single<SearchDataSource> { SearchRemoteDataSourceFactory()(this, it) }

        // Being a factory, each injection runs the helper again with that call's parameters and
        // returns a fresh AppConfigDataSource. This differs from the singles, which see only their
        // first call's parameters.
        factory<AppConfigDataSource> { AppConfigRemoteDataSourceFactory()(this, it) }

        // Receives the Android Context itself rather than a SharedPreferences instance, so which
        // storage or resources it reads is left to that class.
        single<BedtimeRemindersRemoteConfigDataSource> { BedtimeRemindersRemoteConfigDataSource(androidContext()) }

        // The remote profiles source has one dependency resolved by type. It is also the
        // ProfilesDataSource that get() hands to CurrentProfileIdDataSourceImpl below.
        single<ProfilesDataSource> { ProfilesRemoteDataSource(get()) }

        single<ProfilesCacheDataSource> { ProfilesCacheDefinition(this, it) }

        // Registered under its concrete class with no dependencies, so one in-memory holder lives
        // as long as the container does.
        single<CurrentProfileIdInMemoryDataSource> { CurrentProfileIdInMemoryDataSource() }

        // The persisted current-profile holder is also registered under its concrete class and
        // shares the default preferences file with the stores above.
        single<CurrentProfileIdSharedPrefsDataSource> { CurrentProfileIdSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(androidContext())) }

        // Named arguments tie each get() to one parameter, so reordering the constructor's
        // parameters does not swap dependencies here, while renaming one breaks compilation. Each
        // get() resolves from the parameter's declared type, and because every result is a single,
        // the implementation always wraps the container's one instance of each.
        single<CurrentProfileIdDataSource> {
            CurrentProfileIdDataSourceImpl(
                profilesDataSource = get(),
                inMemoryDataSource = get(),
                sharedPrefsDataSource = get(),
            )
        }

        // The profile-interests source is built by its helper with the first request's scope and
        // parameters and is cast only at runtime. A helper that returns the wrong type fails the
        // first time ProfileInterestsDataSource is injected.
        single<ProfileInterestsDataSource> { ProfileInterestsFactory()(this, it) as ProfileInterestsDataSource }

        // This is a factory, so no GalneZaDataSourceImpl instance is reused between requests.
        factory<GalneZaDataSource> { GalneZaFactory()(this, it) as GalneZaDataSource }
    }

}
