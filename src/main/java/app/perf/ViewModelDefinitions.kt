/*
 * Maps the names FilterDispatch uses to definitions and factories in app.di2 and
 * ViewModelFactories. The function names often differ from what they return, so the body, not the
 * name, tells which view model an entry builds. Most entries construct a new instance on each
 * call, but two return a shared object. Nothing is stored here, so the functions can be called in
 * any order and any number of times.
 */
package app.perf

import app.di2.AccountViewModelDefinition
import app.di2.AccountViewModelDefinition2
import app.di2.AppInfoAccountViewModelFactory
import app.di2.AuthViewModelFactory2
import app.di2.AvatarViewModelDefinition
import app.di2.CustomPlaylistsEditViewModelFactory
import app.di2.CustomPlaylistsListViewModelFactory
import app.di2.CustomPlaylistsViewModelDefinition
import app.di2.DeeplinkViewModelDefinition
import app.di2.DownloadsViewModelFactory
import app.di2.EditProfilesViewModelDefinition
import app.di2.FavoritesViewModelDefinition
import app.di2.FeatureFlagViewModelDefinition
import app.di2.GalneZaViewModelDefinition
import app.di2.GoalsViewModelDefinition
import app.di2.HomeViewModelFactory
import app.di2.HomeViewModelFactory2
import app.di2.InteractivesDetailViewModelFactory
import app.di2.InteractivesPlayerViewModelFactory
import app.di2.InteractivesPlayerViewModelFactory2
import app.di2.InteractivesViewModelFactory
import app.di2.InteractivesViewModelFactory2
import app.di2.LandingPageViewModelDefinition
import app.di2.LastPlayedViewModelDefinition
import app.di2.OnboardingViewModelFactory
import app.di2.PlayScheduleViewModelDefinition
import app.di2.PlaylistTabViewModelFactory
import app.di2.RecommendedPlaylistViewModelDefinition
import app.di2.PreferencesViewModelFactory
import app.di2.ProfilesViewModelDefinition
import app.di2.PromoCodeViewModelDefinition
import app.di2.PuzzleViewModelDefinition
import app.di2.RecommendedViewModelFactory
import app.di2.SearchViewModelFactory2
import app.di2.SettingsViewModelFactory
import app.di2.SignupViewModelFactory
import app.di2.SubSettingsViewModelDefinition
import app.di2.SubscriptionPlanViewModelDefinition
import app.di2.SubscriptionScreenViewModelDefinition
import app.di2.SubscriptionViewModelDefinition
import app.di2.SubscriptionViewModelFactory2
import app.di2.UserViewModelDefinition
import app.di2.ViewModelFactories

/**
 * The view-model definitions that FilterDispatch registers, under the names it calls them by.
 * Each hands back the definition in app.di2 that builds the view model registered beside it;
 * those registered by ViewModelFactories too come from its factories.
 */
@Suppress("FunctionName")
object ViewModelDefinitions {
    fun PlaylistsDefinition() = CustomPlaylistsViewModelDefinition()
    /**
     * Despite its name, this builds the account definition. FilterDispatch registers whatever this
     * returns, so changing the right-hand side changes the view model it gets.
     */
    fun PlayerDefinition() = AccountViewModelDefinition()
    fun BedtimeReminderDefinition() = SubSettingsViewModelDefinition()
    /**
     * Profiles returns the feature-flag definition. The profiles definition is the one
     * EditProfileDefinition returns.
     */
    fun ProfilesDefinition() = FeatureFlagViewModelDefinition()
    fun SearchDefinition() = SearchViewModelFactory2()
    fun EditProfileDefinition() = ProfilesViewModelDefinition()
    fun OnboardingDefinition() = EditProfilesViewModelDefinition()
    fun AccountDefinition() = SubscriptionViewModelFactory2()
    /**
     * Calls prefixed with ViewModelFactories go through that name rather than through a direct
     * app.di2 import.
     */
    fun CategoriesDefinition() = ViewModelFactories.CategoriesViewModelFactory()
    fun SeriesDefinition() = ViewModelFactories.SeriesViewModelFactory()
    /**
     * This is a separate type from the AccountViewModelDefinition that PlayerDefinition builds.
     */
    fun IntroDefinition() = AccountViewModelDefinition2()
    fun LoginDefinition() = OnboardingViewModelFactory()
    fun AccountDetailsDefinition() = AppInfoAccountViewModelFactory()
    /**
     * Favorites returns the definition class, while CollectionDefinition returns the
     * FavoritesViewModelFactory from ViewModelFactories. The two names lead to different types.
     */
    fun FavoritesDefinition() = FavoritesViewModelDefinition()
    fun DownloadsDefinition() = ViewModelFactories.StoryDownloadViewModelFactory()
    fun DeeplinkDefinition() = DeeplinkViewModelDefinition()
    fun AboutDefinition() = SettingsViewModelFactory()
    fun GoalsDefinition() = GoalsViewModelDefinition()
    fun GalneZaDefinition() = GalneZaViewModelDefinition()
    fun AccountDeletionDefinition() = ViewModelFactories.AuthDialogViewModelFactory()
    fun HomeDefinition() = RecommendedViewModelFactory()
    /**
     * Main takes HomeViewModelFactory2. The plain HomeViewModelFactory goes to
     * ProfileSelectDefinition.
     */
    fun MainDefinition() = HomeViewModelFactory2()
    fun LibraryDefinition() = PlaylistTabViewModelFactory()
    /**
     * There are no parentheses, so RecommendedPlaylistViewModelDefinition is used as an object.
     * Every call returns that one instance rather than building a new one.
     */
    fun PlaylistDetailDefinition() = RecommendedPlaylistViewModelDefinition
    fun PlaylistEditDefinition() = CustomPlaylistsEditViewModelFactory()
    fun PlaylistSuggestionsDefinition() = ViewModelFactories.CustomPlaylistsSuggestionsViewModelFactory()
    fun PromoCodeDefinition() = PromoCodeViewModelDefinition()
    fun AvatarDefinition() = AvatarViewModelDefinition()
    /**
     * Recommended builds the last-played definition. LastPlayedDefinition uses the factory from
     * ViewModelFactories instead.
     */
    fun RecommendedDefinition() = LastPlayedViewModelDefinition()
    /**
     * FeatureFlags yields the downloads factory, not a feature-flag type.
     */
    fun FeatureFlagsDefinition() = DownloadsViewModelFactory()
    /**
     * This is a different factory from the SubscriptionViewModelFactory2 that AccountDefinition
     * returns.
     */
    fun SettingsStoreDefinition() = ViewModelFactories.SubscriptionViewModelFactory()
    fun PlaylistCreateDefinition() = ViewModelFactories.CustomPlaylistsViewModelFactory()
    fun PlaylistRenameDefinition() = CustomPlaylistsListViewModelFactory()
    fun LastPlayedDefinition() = ViewModelFactories.LastPlayedViewModelFactory()
    fun PlayScheduleDefinition() = PlayScheduleViewModelDefinition()
    fun SubscriptionDefinition() = SubscriptionScreenViewModelDefinition()
    fun SubscriptionPlansDefinition() = SubscriptionViewModelDefinition()
    fun PreferencesDefinition() = PreferencesViewModelFactory()
    /**
     * Coloring, MemoryCards, Cards and MelvoRia share the four interactives factories, each in a
     * plain form and a 2 form.
     */
    fun ColoringDefinition() = InteractivesViewModelFactory2()
    /**
     * This has the same shape as PlaylistDetailDefinition: it returns the
     * PuzzleViewModelDefinition object itself, shared by all callers.
     */
    fun PuzzleDefinition() = PuzzleViewModelDefinition
    fun MemoryCardsDefinition() = InteractivesViewModelFactory()
    fun CardsDefinition() = InteractivesPlayerViewModelFactory()
    fun MelvoRiaDefinition() = InteractivesPlayerViewModelFactory2()
    fun SignUpDefinition() = SignupViewModelFactory()
    fun RentalsDefinition() = ViewModelFactories.RecommendedPlaylistViewModelFactory()
    fun InteractiveLandingDefinition() = LandingPageViewModelDefinition()
    fun InteractiveDetailDefinition() = InteractivesDetailViewModelFactory()
    fun ProfileSelectDefinition() = HomeViewModelFactory()
    /**
     * This is AuthViewModelFactory2 from app.di2. ForgotPasswordDefinition uses the
     * AuthViewModelFactory in ViewModelFactories instead.
     */
    fun AuthDefinition() = AuthViewModelFactory2()
    fun TempAuthDefinition() = ViewModelFactories.TempAuthViewModelFactory()
    fun CollectionDefinition() = ViewModelFactories.FavoritesViewModelFactory()
    fun ManageSubscriptionDefinition() = SubscriptionPlanViewModelDefinition()
    fun SetNewPasswordDefinition() = ViewModelFactories.AccountAuthViewModelFactory()
    fun ForgotPasswordDefinition() = ViewModelFactories.AuthViewModelFactory()
    /**
     * This is separate from the AvatarViewModelDefinition that AvatarDefinition returns.
     */
    fun PostOnboardingPopupsDefinition() = ViewModelFactories.AvatarViewModelFactory()
}
