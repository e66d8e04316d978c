/*
 * Builds a GoalsViewModel from goal and onboarding repositories, profile, content and settings
 * sources, two navigators and the ServiceLocator, all resolved by type from the Koin scope. The
 * values are then passed to the constructor positionally, with the SavedStateHandle last. The view
 * model takes both ProfilesNavigator and MainFlowNavigator, so it can only be resolved in a scope
 * where both are bound.
 */
package app.di2

import app.analytics.ServiceLocator
import androidx.lifecycle.SavedStateHandle
import app.goals.GoalsViewModel
import app.navroutes.ProfilesNavigator
import navigation.MainFlowNavigator
import com.jalromex.sleepstories.data.content.ContentDynamicRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.onboarding.GoalsRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoalsViewModelDefinition : Function2<Scope, ParametersHolder, GoalsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoalsViewModel {
        // Each get runs in turn. A missing binding throws at that line and skips every later
        // lookup.
        val goalsRepository = scope.get<GoalsRepository>()
        val onboardingUserInfoRepository = scope.get<OnboardingUserInfoRepository>()
        val profilesCachingRepository = scope.get<ProfilesCachingRepository>()
        val contentDynamicRepository = scope.get<ContentDynamicRepository>()
        val editSettingsRepository = scope.get<EditSettingsRepository>()
        val profilesNavigator = scope.get<ProfilesNavigator>()
        val mainFlowNavigator = scope.get<MainFlowNavigator>()
        val serviceLocator = scope.get<ServiceLocator>()
        // The resolving scope must also bind SavedStateHandle. A scope without that binding throws here, after
        // the eight lookups above have already run.
        val viewModelStoreOwner = scope.get<SavedStateHandle>()
        // Nine arguments, in the order they were resolved above.
        return GoalsViewModel(
            goalsRepository,
            onboardingUserInfoRepository,
            profilesCachingRepository,
            contentDynamicRepository,
            editSettingsRepository,
            profilesNavigator,
            mainFlowNavigator,
            serviceLocator,
            viewModelStoreOwner,
        )
    }
}
