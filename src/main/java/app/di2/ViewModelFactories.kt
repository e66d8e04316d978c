/*
 * Registers eighteen Koin ViewModel definitions in one module, each backed by a small factory
 * class. Every factory has the shape of Koin's definition function: it takes the resolving Scope
 * (named params here) and the injection parameters, and returns one new instance. Every factory
 * builds its result only from dependencies it looks up in that Scope. None of them reads the
 * ParametersHolder. Nothing is built when the module is declared: a factory runs only when a
 * screen first asks Koin for that ViewModel type.
 */
package app.di2

import app.analytics.ServiceLocator
import app.content.ContentHomeViewModel
import app.content.HomeViewModel
import app.dialogs.PostOnboardingPopupsViewModel
import app.forgotpassword.DownloadManager
import app.home.downloads.DownloadedStoriesViewModel
import app.listeners.CustomPlaylistViewModel
import app.onboarding.AvatarAndNameViewModel
import app.playlist.details.StorySelector
import app.playlist.rename.SearchViewModel
import app.playlist.rename.SuggestionsViewModel
import app.rentals.RentalsViewModel
import app.series.SeriesViewModel
import app.settings.SettingsStore
import app.setnewpassword.SetNewPasswordViewModel
import app.ui.actions3.CollectionViewModel
import app.ui.components.TempAuthViewModel
import accountsettings.AccountSettingsViewModel
import com.jalromex.sleepstories.data.LastPlayedRepository
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.CategoriesRepository
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Turns off the unused-symbol and local-variable-naming inspections for the whole object, so its
 * nested factory classes and locals raise no warnings.
 */
@Suppress("Unused", "LocalVariableName")
object ViewModelFactories {

    /*      ---------------------------------
                view model
        --------------------------------- */

    val viewModelModule = module {
        // Koin keys each definition by its result type, so each line gives one type one way to be
        // built. Because viewModel requires a ViewModel subtype, every result type here, including
        // SettingsStore, StorySelector and DownloadManager, must extend ViewModel.
        viewModel(definition = LastPlayedViewModelFactory())
        viewModel(definition = SubscriptionViewModelFactory())
        viewModel(definition = AppScopeViewModelFactory())
        viewModel(definition = CategoriesViewModelFactory())
        viewModel(definition = FavoritesViewModelFactory())
        viewModel(definition = RecommendedPlaylistViewModelFactory())
        viewModel(definition = SeriesViewModelFactory())
        viewModel(definition = CustomPlaylistsSuggestionsViewModelFactory())
        viewModel(definition = AuthDialogViewModelFactory())
        viewModel(definition = AuthViewModelFactory())
        viewModel(definition = SearchViewModelFactory())
        viewModel(definition = AvatarViewModelFactory())
        viewModel(definition = AccountAuthViewModelFactory())
        viewModel(definition = CustomPlaylistsViewModelFactory())
        viewModel(definition = TempAuthViewModelFactory())
        viewModel(definition = ContentLastPlayedViewModelFactory())
        viewModel(definition = StoryDownloadViewModelFactory())
        // This is the last of eighteen registrations, one for each factory class below. A new
        // factory is not used until a line for it is added to this block.
        viewModel(definition = ProfilesViewModelFactory())
    }

    /*      ---------------------------------
                factories
        --------------------------------- */

    class LastPlayedViewModelFactory : Function2<Scope, ParametersHolder, ContentHomeViewModel> {
        /**
         * The first argument is the Scope that resolves dependencies, despite its name. The second
         * argument holds the caller's injection parameters, and every factory in this object
         * ignores it.
         */
        override fun invoke(params: Scope, parameters: ParametersHolder): ContentHomeViewModel {
            // The explicit type arguments pin which definition each argument comes from. Each
            // lookup fails at runtime if no loaded module defines that type.
            return ContentHomeViewModel(
                params.get<LastPlayedRepository>(),
                params.get<ContentRepository>(),
                params.get<ServiceLocator>(),
                params.get<FeatureFlagRepository>(),
                params.get<ProfilesCachingRepository>(),
            )
        }
    }

    /**
     * Returns a SettingsStore built from the subscription, account and platform-config
     * definitions, in that order.
     */
    class SubscriptionViewModelFactory : Function2<Scope, ParametersHolder, SettingsStore> {
        override fun invoke(params: Scope, parameters: ParametersHolder): SettingsStore {
            return SettingsStore(
                params.get<SubscriptionRepository>(),
                params.get<AccountManager>(),
                params.get<PlatformConfigDataSource>(),
            )
        }
    }

    /**
     * StorySelector needs only the ServiceLocator, so this is the smallest factory in the object.
     */
    class AppScopeViewModelFactory : Function2<Scope, ParametersHolder, StorySelector> {
        override fun invoke(params: Scope, parameters: ParametersHolder): StorySelector {
            return StorySelector(
                params.get<ServiceLocator>(),
            )
        }
    }

    /**
     * Builds a CategoriesViewModel from four typed lookups, with ContentRepository resolved
     * between the categories and favourites repositories to match the constructor.
     */
    class CategoriesViewModelFactory : Function2<Scope, ParametersHolder, CategoriesViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): CategoriesViewModel {
            return CategoriesViewModel(
                params.get<ServiceLocator>(),
                params.get<CategoriesRepository>(),
                params.get<ContentRepository>(),
                params.get<FavoritesRepository>(),
            )
        }
    }

    class FavoritesViewModelFactory : Function2<Scope, ParametersHolder, CollectionViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): CollectionViewModel {
            // From here on, get() has no type argument. Kotlin infers each lookup type from the
            // constructor parameter at the same position, so the arguments follow the
            // constructor's declared order.
            return CollectionViewModel(
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class RecommendedPlaylistViewModelFactory : Function2<Scope, ParametersHolder, RentalsViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): RentalsViewModel {
            // Five lookups fill RentalsViewModel's five constructor parameters.
            return RentalsViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class SeriesViewModelFactory : Function2<Scope, ParametersHolder, SeriesViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): SeriesViewModel {
            return SeriesViewModel(
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class CustomPlaylistsSuggestionsViewModelFactory : Function2<Scope, ParametersHolder, SuggestionsViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): SuggestionsViewModel {
            // Builds a SuggestionsViewModel with four inferred lookups.
            return SuggestionsViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class AuthDialogViewModelFactory : Function2<Scope, ParametersHolder, AccountSettingsViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): AccountSettingsViewModel {
            // Builds an AccountSettingsViewModel with four inferred lookups.
            return AccountSettingsViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class AuthViewModelFactory : Function2<Scope, ParametersHolder, DownloadManager> {
        override fun invoke(params: Scope, parameters: ParametersHolder): DownloadManager {
            // Builds a DownloadManager with three inferred lookups.
            return DownloadManager(
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class SearchViewModelFactory : Function2<Scope, ParametersHolder, SearchViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): SearchViewModel {
            // Builds a SearchViewModel with two inferred lookups.
            return SearchViewModel(
                params.get(),
                params.get(),
            )
        }
    }

    class AvatarViewModelFactory : Function2<Scope, ParametersHolder, PostOnboardingPopupsViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): PostOnboardingPopupsViewModel {
            // Six inferred lookups fill PostOnboardingPopupsViewModel's six constructor
            // parameters.
            return PostOnboardingPopupsViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class AccountAuthViewModelFactory : Function2<Scope, ParametersHolder, SetNewPasswordViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): SetNewPasswordViewModel {
            // Builds a SetNewPasswordViewModel with four inferred lookups.
            return SetNewPasswordViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class CustomPlaylistsViewModelFactory : Function2<Scope, ParametersHolder, CustomPlaylistViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): CustomPlaylistViewModel {
            // The playlists repository is resolved before the cache repository
            val customPlaylistsRepository = params.get<CustomPlaylistsRepository>()
            // The constructor takes the cache repository first and the playlists repository
            // second. Holding the already-resolved repository in a local variable lets the
            // resolution order differ from the argument order.
            return CustomPlaylistViewModel(
                params.get<CustomPlaylistsCacheRepository>(),
                customPlaylistsRepository,
            )
        }
    }

    class TempAuthViewModelFactory : Function2<Scope, ParametersHolder, TempAuthViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): TempAuthViewModel {
            // Builds a TempAuthViewModel with three inferred lookups.
            return TempAuthViewModel(
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class ContentLastPlayedViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): HomeViewModel {
            // Builds a HomeViewModel with two inferred lookups.
            return HomeViewModel(
                params.get(),
                params.get(),
            )
        }
    }

    class StoryDownloadViewModelFactory : Function2<Scope, ParametersHolder, DownloadedStoriesViewModel> {
        override fun invoke(params: Scope, parameters: ParametersHolder): DownloadedStoriesViewModel {
            // Builds a DownloadedStoriesViewModel with five inferred lookups.
            return DownloadedStoriesViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }

    class ProfilesViewModelFactory : Function2<Scope, ParametersHolder, AvatarAndNameViewModel> {
        /**
         * This is the largest factory in the object. Every one of its lookups must have a matching
         * definition in a loaded module, or building the ViewModel fails at runtime even though
         * the code compiles.
         */
        override fun invoke(params: Scope, parameters: ParametersHolder): AvatarAndNameViewModel {
            // Thirteen dependencies are resolved by inferred type, one per constructor parameter in
            // order. Adding or removing a parameter needs a matching get here, or the call will
            // not compile.
            return AvatarAndNameViewModel(
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
                params.get(),
            )
        }
    }
}
