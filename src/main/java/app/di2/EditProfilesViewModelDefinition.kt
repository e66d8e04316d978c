/*
 * Builds a SelectLikesViewModel and wires it to profile, onboarding, settings, account, cache and
 * navigation dependencies taken from the Koin scope. Fourteen bindings are resolved by type one
 * after another, then a SavedStateHandle, and all fifteen values are passed to the constructor in
 * that same order. Because the SavedStateHandle lookup comes last, a scope that lacks it still
 * runs every earlier lookup before it throws.
 */
package app.di2

import app.analytics.ServiceLocator
import androidx.lifecycle.SavedStateHandle
import app.location.SelectLikesViewModel
import navigation.MainFlowNavigator
import app.navroutes.ProfilesNavigator
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.onboarding.SelectLikesRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EditProfilesViewModelDefinition : Function2<Scope, ParametersHolder, SelectLikesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLikesViewModel {
        // Three profile sources are resolved in this method: ProfilesCachingRepository,
        // AllProfilesCachingRepository and ProfilesRepository. They are separate bindings, and
        // each reaches the constructor at its own position.
        val profilesCachingRepository = scope.get<ProfilesCachingRepository>()
        val editSettingsRepository = scope.get<EditSettingsRepository>()
        val onboardingRepository = scope.get<OnboardingRepository>()
        val selectLikesRepository = scope.get<SelectLikesRepository>()
        val onboardingUserInfoRepository = scope.get<OnboardingUserInfoRepository>()
        // Both ProfilesNavigator and MainFlowNavigator must be bound in the scope; they reach the
        // constructor in this same relative order.
        val profilesNavigator = scope.get<ProfilesNavigator>()
        val mainFlowNavigator = scope.get<MainFlowNavigator>()
        val accountCachingRepository = scope.get<AccountCachingRepository>()
        val dataCacheManager = scope.get<DataCacheManager>()
        val accountManager = scope.get<AccountManager>()
        val allProfilesCachingRepository = scope.get<AllProfilesCachingRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val profilesRepository = scope.get<ProfilesRepository>()
        val contentDynamicRepository = scope.get<ContentDynamicRepository>()
        // Like the Goals and FeatureFlag definitions, this needs a SavedStateHandle binding in the resolving
        // scope. Resolving from a scope without one throws here.
        val viewModelStoreOwner = scope.get<SavedStateHandle>()
        // Arguments are positional. The list mirrors the lookup order above with the
        // SavedStateHandle last, so any change to the constructor's parameters must be made here
        // at the same time.
        return SelectLikesViewModel(
            profilesCachingRepository,
            editSettingsRepository,
            onboardingRepository,
            selectLikesRepository,
            onboardingUserInfoRepository,
            profilesNavigator,
            mainFlowNavigator,
            accountCachingRepository,
            dataCacheManager,
            accountManager,
            allProfilesCachingRepository,
            serviceLocator,
            profilesRepository,
            contentDynamicRepository,
            viewModelStoreOwner,
        )
    }
}
