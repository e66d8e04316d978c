/*
 * Builds a ProfilesMenuViewModel from eight dependencies taken from a Koin scope by type alone.
 * Every invoke repeats all eight lookups. Whether the view model gets the same instances as other
 * view models depends on how each type is bound in the scope, not on this factory.
 */
package app.di2

import app.analytics.ServiceLocator
import app.navroutes.ProfilesMenuViewModel
import app.navroutes.ProfilesNavigator
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.HomeTileDataRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.networking.NetworkStateManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The lookups run left to right in constructor order, starting with ServiceLocator. If a
        // later lookup such as OnboardingUserInfoRepository fails, the earlier ones have already
        // run.
        return ProfilesMenuViewModel(
            scope.get<ServiceLocator>(null, null),
            scope.get<ProfilesCachingRepository>(null, null),
            scope.get<DataCacheManager>(null, null),
            scope.get<AllProfilesCachingRepository>(null, null),
            scope.get<NetworkStateManager>(null, null),
            scope.get<HomeTileDataRepository>(null, null),
            scope.get<ProfilesNavigator>(null, null),
            scope.get<OnboardingUserInfoRepository>(null, null),
        )
    }
}
