package app.di2

import app.home.ActiveActivityTracker
import app.introflow.IntroActivityHolderFactory
import app.login.LoginNavigatorFactory
import navigation.OnboardingFlowNavigator
import app.navroutes.NavigationHolder
import app.onboarding.OnboardingFlowNavigatorFactory
import app.routes.NavigationHolderFactory
import app.subscribe.ActivityReference
import com.jalromex.sleepstories.ui.account.LoginNavigator
import com.jalromex.sleepstories.ui.intro.ActivityHolder as IntroActivityHolder
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfilesActivityHolder
import org.koin.core.module.Module
import app.player.AppLogger
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import app.analytics.ServiceLocator
import app.analytics2.AnalyticsTracker
import app.content.ContentViewModel
import app.interactive.InteractiveNavigator
import app.playlist.rename.SearchViewModel2
import ui.breathing.BreathingViewModel

/**
 * The flow holders here are singles, so each type is built once and shared across the graph.
 */
class ViewModelsModule : (Module) -> Unit {
    override operator fun invoke(registry: Module) {
        registry.single<LoginNavigator>(definition = LoginNavigatorFactory(1))
        registry.single<OnboardingFlowNavigator>(definition = OnboardingFlowNavigatorFactory(1))
        // The intro and profiles ActivityHolder types are distinct classes, so their two singles
        // never collide.
        registry.single<ProfilesActivityHolder>(definition = ProfilesViewModelFactory())
        registry.single<ActiveActivityTracker>(definition = DefaultInstanceFactory())
        registry.single<ActivityReference>(definition = ActivityReferenceDefinition())
        registry.single<IntroActivityHolder>(definition = IntroActivityHolderFactory(1))
        registry.single<NavigationHolder>(definition = NavigationHolderFactory(1))
        // The profiles navigator reads the shared NavigationHolder; DmWrapperFactory builds it.
        registry.factory { DmWrapperFactory()(this, it) as app.navroutes.ProfilesNavigator }
        registry.single<AppLogger> { AppLogger(androidContext()) }
        // View models that the screens of the start flow ask for and that no other module holds
        // (one per owner); where this package has a factory for one, the definition hands on to it.
        registry.viewModel { ContentFilterViewModelFactory()(this, it) as ContentViewModel }
        registry.viewModel { CustomPlaylistsCacheViewModelFactory()(this, it) as SearchViewModel2 }
        registry.viewModel { LastPlayedViewModelFactory2()(this, it) as BreathingViewModel }
        registry.viewModel { LandingPageViewModelFactory()(this, it) as app.interactive.HomeViewModel }
        registry.viewModel { SubscriptionViewModelFactory2()(this, it) as app.account.AccountViewModel }
        registry.viewModel { devices.AuthViewModel(get()) }
        // The view models of the start flow's screens (intro, sign-in, onboarding, main screen,
        // profiles, settings, the interactives), each through its definition in this package;
        // FilterDispatch, which lists them with the others, is not wired into any module.
        registry.viewModel { AccountViewModelDefinition2()(this, it) }
        registry.viewModel { AccountViewModelDefinition()(this, it) }
        registry.viewModel { OnboardingViewModelFactory()(this, it) as app.login.LoginViewModel }
        registry.viewModel { SignupViewModelFactory()(this, it) as com.jalromex.sleepstories.ui.account.signup.SignUpViewModel }
        registry.viewModel { SubscriptionScreenViewModelDefinition()(this, it) }
        registry.viewModel { EditProfilesViewModelDefinition()(this, it) }
        registry.viewModel { GoalsViewModelDefinition()(this, it) }
        registry.viewModel { LandingPageViewModelDefinition()(this, it) }
        registry.viewModel { HomeViewModelFactory2()(this, it) as app.navigation3.MainActivityViewModel }
        registry.viewModel { RecommendedViewModelFactory()(this, it) as app.home.HomeViewModel }
        registry.viewModel { HomeViewModelFactory()(this, it) as app.navroutes.ProfilesMenuViewModel }
        registry.viewModel { FeatureFlagViewModelDefinition()(this, it) }
        registry.viewModel { SubSettingsViewModelDefinition()(this, it) }
        registry.viewModel { AppInfoAccountViewModelFactory()(this, it) as accountsettings.AccountPolicyViewModel }
        registry.viewModel { InteractivesPlayerViewModelFactory()(this, it) as app.matching.MatchingInteractiveViewModel }
        registry.viewModel { InteractivesViewModelFactory()(this, it) as app.cards.MemoryViewModel }
        registry.viewModel { InteractivesViewModelFactory2()(this, it) as app.coloring.ColoringViewModel }
        registry.viewModel { InteractivesDetailViewModelFactory()(this, it) as app.coloring.ColoringViewModel2 }
        registry.viewModel { InteractivesPlayerViewModelFactory2()(this, it) as app.melvoria.MelvoRiaViewModel }
        registry.viewModel { PuzzleViewModelDefinition(it) }
        // The other view models that FilterDispatch registers and no module here holds, each
        // through the definition FilterDispatch gives it (app.perf.ViewModelDefinitions).
        registry.viewModel { CustomPlaylistsEditViewModelFactory()(this, it) as app.playlist.rename.CustomPlaylistsViewModel }
        registry.viewModel { CustomPlaylistsListViewModelFactory()(this, it) as app.playlist.rename.CustomPlaylistDetailViewModel }
        registry.viewModel { PreferencesViewModelFactory()(this, it) as preferences.PreferencesViewModel }
        registry.viewModel { GalneZaViewModelDefinition()(this, it) }
        registry.viewModel { DeeplinkViewModelDefinition()(this, it) }
        registry.viewModel { SettingsViewModelFactory()(this, it) as app.about.AboutViewModel }
        registry.viewModel { PlaylistTabViewModelFactory()(this, it) as library.nav.LibraryViewModel }
        registry.viewModel { AvatarViewModelDefinition()(this, it) }
        registry.viewModel { LastPlayedViewModelDefinition()(this, it) }
        registry.viewModel { PlayScheduleViewModelDefinition()(this, it) }
        registry.viewModel { SubscriptionViewModelDefinition()(this, it) }
        registry.viewModel { UserViewModelDefinition()(this, it) }
        registry.viewModel { CustomPlaylistsViewModelDefinition()(this, it) }
        registry.viewModel { FavoritesViewModelDefinition()(this, it) }
        // The playlist details screen: recommended or custom by the fragment's fifth parameter.
        registry.viewModel { RecommendedPlaylistViewModelDefinition(this, it) as app.playlist.details.PlaylistDetailsViewModel }
        registry.viewModel { SearchViewModelFactory2()(this, it) as app.search.SearchViewModel }
        registry.viewModel { DownloadsViewModelFactory()(this, it) as app.settings.DevToolsViewModel }
        registry.viewModel { SubscriptionPlanViewModelDefinition()(this, it) }
        registry.viewModel { ProfilesViewModelDefinition()(this, it) }
        registry.viewModel { PromoCodeViewModelDefinition()(this, it) }
        registry.viewModel { PlayScheduleViewModelFactory()(this, it) as app.settings.SettingsViewModel }
        // SettingsActivity's view model, which FilterDispatch does not list.
        registry.viewModel { EmptyViewModelFactory()(this, it) as app.settings.SettingsViewModel2 }
        // The puzzle's drop tolerance, the share of a cutout's size (the "05f" definition).
        registry.single(named("05f")) { app.ui2.ScreenMetrics(0.5) }
        // One navigator for the whole interactives session, shared by the landing screen, the
        // interactive activities and the main router.
        registry.single { InteractiveNavigator(get(), get(), get(), get(), get()) }
        // The app-wide event trackers (the playback service logs playback start and stop there).
        registry.factory<AnalyticsTracker> { get<ServiceLocator>().appAnalytics() }
    }
}
