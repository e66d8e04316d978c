/*
 * Declares the Koin module that registers the app's repositories, plus a playback selection holder
 * and an analytics index store, so other classes can receive them through injection. Each entry is
 * either single, which builds one instance on first request and returns it afterwards, or factory,
 * which builds a new instance on every request. Each entry either calls a constructor whose
 * arguments are filled by get(), each resolved by the parameter's type, or delegates to a
 * definition class invoked with the current Scope and ParametersHolder. Nothing is built when the
 * module is loaded; instances appear only when something resolves them, so declaration order
 * inside the block does not matter.
 */
package app.di2

import analytics.KinesisIndexStore
import analytics.SharedPreferencesIndexStore
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.StoryCompletedCounterRepository
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.account.DemoBannerRepository
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.devtools.DevToolsRepository
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import com.jalromex.sleepstories.data.galneza.GalneZaRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.CategoriesRepository
import com.jalromex.sleepstories.data.filters.ContentFilterRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsSuggestionsCacheRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.filters.HeaderDataRepository
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.filters.LandingPageRepository
import com.jalromex.sleepstories.data.filters.LastPlayedPlaylistsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.filters.RentalPromoRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.locale.LocaleRepository
import com.jalromex.sleepstories.data.onboarding.AvatarAndNameOnboardingRepository
import com.jalromex.sleepstories.data.onboarding.GoalsRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.onboarding.SelectLikesRepository
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.data.postonboarding.PostOnboardingPopupRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileRepository
import com.jalromex.sleepstories.data.profiles.ProfileInterestsRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import com.jalromex.sleepstories.data.referral.ReferralRepository
import com.jalromex.sleepstories.data.search.SearchRepository
import com.jalromex.sleepstories.data.series.SeriesRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionScreenConfigRepository
import com.jalromex.sleepstories.data.version.AppConfigRepository
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import app.playback.PlaybackSelection

/**
 * Must be loaded into Koin together with modules that define every type resolved here; a type with
 * no definition fails only when it is first resolved, with an exception from Koin.
 */
public val RepositoriesModule: Module = module {
    // One shared AppInfoRepository for the whole container; its single dependency is looked up by
    // the constructor parameter's type.
    single {
        AppInfoRepository(get())
    }
    single {
        // Definition classes are instantiated fresh each time the lambda runs and called with this
        // (the Scope) and it (the injection parameters), so any parameters passed at the injection
        // site reach them unchanged.
        FeatureFlagRepositoryFactory()(this, it)
    }
    single {
        SubscriptionPlanRepositoryDefinition()(this, it)
    }
    // factory gives every injection its own DevToolsRepository, so no state held inside one is
    // seen by another consumer.
    factory {
        DevToolsRepositoryFactory()(this, it)
    }
    factory {
        LocaleRepositoryFactory()(this, it)
    }
    factory {
        // The three get() calls resolve the three constructor parameters in order by type; two
        // parameters of the same type would both resolve through the same definition.
        AuthRepository(get(), get(), get())
    }
    factory {
        SubscriptionRepository(get(), get())
    }
    factory {
        HomeTileDataRepositoryFactory()(this, it)
    }
    factory {
        StoryCompletedCounterRepository(get())
    }
    factory {
        LastPlayedRepositoryDefinition()(this, it)
    }
    factory {
        CategoriesRepositoryDefinition()(this, it)
    }
    factory {
        SeriesRepository(get())
    }
    factory {
        CustomPlaylistsRepository(get(), get())
    }
    factory {
        LastPlayedPlaylistsRepositoryDefinition()(this, it)
    }
    // AppConfigRepository is a single, so every consumer shares one instance, unlike the factory
    // entries around it.
    single {
        AppConfigRepositoryDefinition()(this, it)
    }
    factory {
        StoryDownloadRepository(get(), get(), get())
    }
    factory {
        LandingPageRepositoryDefinition()(this, it)
    }
    factory {
        GalneZaRepository(get())
    }
    factory {
        RentalPromoRepositoryDefinition()(this, it)
    }
    factory {
        PromoCodeRepositoryDefinition()(this, it)
    }
    factory {
        AccountRepository(get(), get())
    }
    factory {
        TempAuthRepositoryFactory()(this, it)
    }
    factory {
        RegistrationScreenConfigRepositoryFactory()(this, it)
    }
    factory {
        AvatarRepository(get(), get(), get())
    }
    // The explicit type argument registers this entry under SearchRepository, so callers asking
    // for SearchRepository receive it, whatever concrete type the definition class returns.
    factory<SearchRepository> {
        SearchRepositoryFactory()(this, it)
    }
    single {
        InteractivesRepositoryDefinition()(this, it)
    }
    single {
        AccountCachingRepositoryDefinition()(this, it)
    }
    single {
        ProfileIconsCachingRepositoryDefinition()(this, it)
    }
    single {
        FavoritesRepositoryDefinition()(this, it)
    }
    single {
        RecommendedPlaylistRepositoryDefinition()(this, it)
    }
    single {
        CustomPlaylistsCacheRepositoryDefinition()(this, it)
    }
    single {
        CustomPlaylistsSuggestionsCacheRepositoryDefinition()(this, it)
    }
    single {
        ReferralRepositoryDefinition()(this, it)
    }
    single {
        OnboardingRepositoryDefinition()(this, it)
    }
    // PlaybackSelection takes no dependencies; being single, every consumer that injects it gets
    // the same object.
    single {
        PlaybackSelection()
    }
    // A single resolves its dependencies only once, when it is first built; if any of them is
    // declared with factory, this repository keeps that one instance for its whole lifetime rather
    // than getting fresh ones.
    single {
        ContentFilterRepository(get(), get())
    }
    single {
        ProfilesRepositoryDefinition()(this, it)
    }
    single {
        ProfilesCachingRepositoryDefinition()(this, it)
    }
    single {
        CurrentProfileRepositoryDefinition()(this, it)
    }
    single {
        ProfileInterestsRepositoryDefinition()(this, it)
    }
    single {
        AllProfilesCachingRepositoryDefinition()(this, it)
    }
    single {
        ContentDynamicRepositoryDefinition()(this, it)
    }
    single {
        ContentStaticRepositoryFactory()(this, it)
    }
    single {
        IAPBillingRepository(get(), get())
    }
    single {
        IAPPricesRepositoryFactory()(this, it)
    }
    single {
        SubscriptionPopupRepository(get(), get())
    }
    single {
        PostOnboardingPopupRepository(get())
    }
    single {
        DemoBannerRepositoryFactory()(this, it)
    }
    single {
        AvatarAndNameOnboardingRepositoryFactory()(this, it)
    }
    single {
        GoalsRepositoryFactory()(this, it)
    }
    single {
        SelectLikesRepositoryDefinition()(this, it)
    }
    single {
        OnboardingUserInfoRepository(get())
    }
    single {
        SubscriptionScreenConfigRepositoryDefinition()(this, it)
    }
    single {
        HeaderDataRepository(get())
    }
    single {
        EditSettingsRepositoryDefinition()(this, it)
    }
    // Only the KinesisIndexStore type is registered here, so a request for
    // SharedPreferencesIndexStore itself finds no definition; its two dependencies are resolved by
    // the constructor's parameter types.
    single<KinesisIndexStore> {
        SharedPreferencesIndexStore(get(), get())
    }
    // ContentRepository is bound the same way, to whatever this definition class builds; being
    // single, that class runs only once, on the first request.
    single<ContentRepository> {
        ContentCombinedRepositoryFactory()(this, it)
    }
}
