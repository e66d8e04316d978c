/*
 * Packs several different (Any?) -> Any? functions into one class, with the behaviour chosen by an
 * integer kind fixed at construction. Each invoke call casts its single argument to the type the
 * chosen branch expects, then either returns a mapped value or returns Unit. Kind 0 hands an
 * Interactives value to InteractivesRepository.mapInteractives and returns the result. Kind 1 only
 * checks the argument's type. Every other kind passes a long, fixed list of class-to-definition
 * entries into the object it receives. The only state is kind, so one instance can be invoked any
 * number of times with the same behaviour each time.
 */
package com.jalromex.sleepstories.data.filters

import app.about.AboutViewModel
import account.AccountDeletionViewModel
import account.AccountDetailsViewModel
import app.account.AccountViewModel
import auth.AuthViewModel
import app.ui.components.AvatarViewModel
import cards.CardsViewModel
import cards.MemoryCardsViewModel
import collections.CollectionListViewModel
import app.ui.actions3.CollectionViewModel
import app.coloring.ColoringViewModel
import com.jalromex.sleepstories.domain.Interactives
import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderViewModel
import app.deeplink.DeeplinkViewModel
import app.perf.CollectionListDefinition
import app.perf.MergedDefinition
import app.perf.ViewModelDefinitions
import downloads.DownloadsViewModel
import app.galneza.GalneZaViewModel
import app.ui.actions4.FavoritesViewModel
import featureflags.FeatureFlagsViewModel
import forgotpassword.ForgotPasswordViewModel
import app.goals.GoalsViewModel
import app.melvoria.MelvoRiaViewModel
import home.HomeViewModel
import interactive.InteractiveDetailViewModel
import app.interactive.InteractiveLandingViewModel
import interactives.InteractivesViewModel
import app.intro.IntroViewModel
import lastplayed.LastPlayedViewModel
import library.nav.LibraryViewModel
import app.login.LoginViewModel
import main.MainViewModel
import managesubscription.ManageSubscriptionViewModel
import navigation.NavigationViewModel
import onboarding.OnboardingViewModel
import player.MiniPlayerViewModel
import player.PlayerControlsViewModel
import player.PlayerQueueViewModel
import player.PlayerSettingsViewModel
import app.player.PlayerViewModel
import player.SleepTimerViewModel
import playlists.PlaylistCreateViewModel
import playlists.PlaylistDetailViewModel
import playlists.PlaylistEditViewModel
import playlists.PlaylistRenameViewModel
import playlists.PlaylistSuggestionsViewModel
import playlists.PlaylistsViewModel
import app.dialogs.PostOnboardingPopupsViewModel
import preferences.PreferencesViewModel
import profiles.EditProfileViewModel
import profiles.ProfileSelectViewModel
import app.navroutes.ProfilesViewModel
import promocode.PromoCodeViewModel
import puzzle.PuzzleViewModel
import recommended.RecommendedViewModel
import app.rentals.RentalsViewModel
import schedule.PlayScheduleViewModel
import search.SearchViewModel
import app.series.SeriesViewModel
import session.AppStateViewModel
import session.SessionViewModel
import app.setnewpassword.SetNewPasswordViewModel
import splash.SplashViewModel
import store.SettingsStore
import subscription.SubscriptionPlansViewModel
import subscription.SubscriptionViewModel
import app.ui.components.TempAuthViewModel
import user.UserViewModel
import rt.a

class FilterDispatch(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Returns whatever the selected branch yields: the mapped value for kind 0, and Unit for all
     * other kinds. A wrong argument type fails with an exception at the branch's first cast,
     * before any other work is done in that branch.
     */
    override fun invoke(p0: Any?): Any? {
        // Branches are matched by exact value. For example, a kind of 0 returns a mapped value, a
        // kind of 1 returns Unit after the type check, and a kind of 42 falls to else and runs
        // every entry below.
        return when (kind) {
            // The cast throws for null or for any non-Interactives argument, so a kind-0 instance
            // must only be called with an Interactives value. The repository's result is returned
            // to the caller as is, with no further wrapping or checking here.
            0 -> InteractivesRepository.mapInteractives(p0 as Interactives)

            // This branch has no effect beyond the cast below, and its value is always Unit
            // whatever the argument held.
            1 -> {
                // Because the target type is nullable, null passes the cast, and only a non-null
                // value of another type throws. The checked value is then discarded.
                p0 as f3.q2_2?
                Unit
            }

            else -> {
                // Registers each view model as a factory definition in the root scope of the module.
                val module = p0 as rt.a_2
                // Both values are read once, before the first entry, and reused unchanged by every
                // entry that follows. As a result, all entries in this list share the same scope
                // argument and the same kind argument.
                val factoryKind = nt.d_2.Factory
                val rootScope = vt.c_2.e
                // Every entry has the same shape: the shared scope, the target class, null, a
                // newly built definition object and the shared kind are wrapped together with a 0
                // and handed to module.a. Entries run top to bottom in the written order. Fresh
                // definition objects are built on each invoke, so invoking this branch twice hands
                // every class over twice. The cast of p0 above has already succeeded before this
                // first entry runs.
                module.a(pt.a_2(nt.b_2(rootScope, PlaylistsViewModel::class, null, ViewModelDefinitions.PlaylistsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlayerViewModel::class, null, ViewModelDefinitions.PlayerDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, BedtimeReminderViewModel::class, null, ViewModelDefinitions.BedtimeReminderDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SleepTimerViewModel::class, null, ViewModelDefinitions.SleepTimerDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, ProfilesViewModel::class, null, ViewModelDefinitions.ProfilesDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SearchViewModel::class, null, ViewModelDefinitions.SearchDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, EditProfileViewModel::class, null, ViewModelDefinitions.EditProfileDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, OnboardingViewModel::class, null, ViewModelDefinitions.OnboardingDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SplashViewModel::class, null, ViewModelDefinitions.SplashDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AccountViewModel::class, null, ViewModelDefinitions.AccountDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, CategoriesViewModel::class, null, ViewModelDefinitions.CategoriesDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SeriesViewModel::class, null, ViewModelDefinitions.SeriesDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, IntroViewModel::class, null, ViewModelDefinitions.IntroDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, LoginViewModel::class, null, ViewModelDefinitions.LoginDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AccountDetailsViewModel::class, null, ViewModelDefinitions.AccountDetailsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, FavoritesViewModel::class, null, ViewModelDefinitions.FavoritesDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, DownloadsViewModel::class, null, ViewModelDefinitions.DownloadsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, DeeplinkViewModel::class, null, ViewModelDefinitions.DeeplinkDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AboutViewModel::class, null, ViewModelDefinitions.AboutDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, GoalsViewModel::class, null, ViewModelDefinitions.GoalsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, GalneZaViewModel::class, null, ViewModelDefinitions.GalneZaDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AccountDeletionViewModel::class, null, ViewModelDefinitions.AccountDeletionDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, HomeViewModel::class, null, ViewModelDefinitions.HomeDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, MainViewModel::class, null, ViewModelDefinitions.MainDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, LibraryViewModel::class, null, ViewModelDefinitions.LibraryDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlaylistDetailViewModel::class, null, ViewModelDefinitions.PlaylistDetailDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlaylistEditViewModel::class, null, ViewModelDefinitions.PlaylistEditDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlaylistSuggestionsViewModel::class, null, ViewModelDefinitions.PlaylistSuggestionsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PromoCodeViewModel::class, null, ViewModelDefinitions.PromoCodeDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AvatarViewModel::class, null, ViewModelDefinitions.AvatarDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlayerQueueViewModel::class, null, ViewModelDefinitions.PlayerQueueDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, RecommendedViewModel::class, null, ViewModelDefinitions.RecommendedDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, FeatureFlagsViewModel::class, null, ViewModelDefinitions.FeatureFlagsDefinition(), factoryKind), 0))
                // SettingsStore follows exactly the same pattern as the surrounding view model
                // entries, with its own definition object taken from ViewModelDefinitions.
                module.a(pt.a_2(nt.b_2(rootScope, SettingsStore::class, null, ViewModelDefinitions.SettingsStoreDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, InteractivesViewModel::class, null, ViewModelDefinitions.InteractivesDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlaylistCreateViewModel::class, null, ViewModelDefinitions.PlaylistCreateDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlaylistRenameViewModel::class, null, ViewModelDefinitions.PlaylistRenameDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, LastPlayedViewModel::class, null, ViewModelDefinitions.LastPlayedDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlayScheduleViewModel::class, null, ViewModelDefinitions.PlayScheduleDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlayerControlsViewModel::class, null, ViewModelDefinitions.PlayerControlsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PlayerSettingsViewModel::class, null, ViewModelDefinitions.PlayerSettingsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SubscriptionViewModel::class, null, ViewModelDefinitions.SubscriptionDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, MiniPlayerViewModel::class, null, ViewModelDefinitions.MiniPlayerDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SubscriptionPlansViewModel::class, null, ViewModelDefinitions.SubscriptionPlansDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PreferencesViewModel::class, null, ViewModelDefinitions.PreferencesDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, ColoringViewModel::class, null, ViewModelDefinitions.ColoringDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PuzzleViewModel::class, null, ViewModelDefinitions.PuzzleDefinition(), factoryKind), 0))
                // Unlike its neighbours, this entry takes a MergedDefinition built with the
                // argument 0 rather than a definition nested in ViewModelDefinitions. The rest of
                // its arguments match every other entry.
                module.a(pt.a_2(nt.b_2(rootScope, UserViewModel::class, null, MergedDefinition(0), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, MemoryCardsViewModel::class, null, ViewModelDefinitions.MemoryCardsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, CardsViewModel::class, null, ViewModelDefinitions.CardsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, MelvoRiaViewModel::class, null, ViewModelDefinitions.MelvoRiaDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SignUpViewModel::class, null, ViewModelDefinitions.SignUpDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, RentalsViewModel::class, null, ViewModelDefinitions.RentalsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, InteractiveLandingViewModel::class, null, ViewModelDefinitions.InteractiveLandingDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, InteractiveDetailViewModel::class, null, ViewModelDefinitions.InteractiveDetailDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, ProfileSelectViewModel::class, null, ViewModelDefinitions.ProfileSelectDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AuthViewModel::class, null, ViewModelDefinitions.AuthDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, TempAuthViewModel::class, null, ViewModelDefinitions.TempAuthDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, CollectionViewModel::class, null, ViewModelDefinitions.CollectionDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, ManageSubscriptionViewModel::class, null, ViewModelDefinitions.ManageSubscriptionDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, NavigationViewModel::class, null, ViewModelDefinitions.NavigationDefinition(), factoryKind), 0))
                // This entry uses the top-level CollectionListDefinition class instead of one
                // nested in ViewModelDefinitions. Otherwise it is passed exactly like the others,
                // with the shared scope, null and the shared kind.
                module.a(pt.a_2(nt.b_2(rootScope, CollectionListViewModel::class, null, CollectionListDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SessionViewModel::class, null, ViewModelDefinitions.SessionDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, SetNewPasswordViewModel::class, null, ViewModelDefinitions.SetNewPasswordDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, ForgotPasswordViewModel::class, null, ViewModelDefinitions.ForgotPasswordDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, PostOnboardingPopupsViewModel::class, null, ViewModelDefinitions.PostOnboardingPopupsDefinition(), factoryKind), 0))
                module.a(pt.a_2(nt.b_2(rootScope, AppStateViewModel::class, null, ViewModelDefinitions.AppStateDefinition(), factoryKind), 0))
                // This branch returns Unit only after the last entry has been handed over. If any
                // module.a call throws partway through the list, the entries after it are never
                // reached.
                Unit
            }
        }
    }
}
