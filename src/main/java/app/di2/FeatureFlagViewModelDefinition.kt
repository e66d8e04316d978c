/*
 * Builds a ProfilesViewModel from network state, profile, cache, feature flag and feature flag
 * analytics logging dependencies taken from the Koin scope. Eight bindings are fetched by type in
 * sequence, then a SavedStateHandle, and all nine values are passed positionally to the
 * constructor. Resolution happens in order, so the first missing binding throws and stops every
 * lookup after it.
 */
package app.di2

import app.analytics.ServiceLocator
import androidx.lifecycle.SavedStateHandle
import navigation.MainFlowNavigator
import app.navroutes.ProfilesViewModel
import app.navroutes.ProfilesNavigator
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.feature.FeatureFlagAnalyticsLoggingDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.networking.NetworkStateManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeatureFlagViewModelDefinition : Function2<Scope, ParametersHolder, ProfilesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilesViewModel {
        val networkStateManager = scope.get<NetworkStateManager>()
        val profilesNavigator = scope.get<ProfilesNavigator>()
        val allProfilesCachingRepository = scope.get<AllProfilesCachingRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val dataCacheManager = scope.get<DataCacheManager>()
        // The current profile id source is resolved as its own binding, separate from the
        // AllProfilesCachingRepository above, and both go to the constructor.
        val currentProfileIdSharedPrefsDataSource = scope.get<CurrentProfileIdSharedPrefsDataSource>()
        val featureFlagRepository = scope.get<FeatureFlagRepository>()
        val featureFlagAnalyticsLoggingDataSource = scope.get<FeatureFlagAnalyticsLoggingDataSource>()
        // Requires a SavedStateHandle binding in the resolving scope. Without one, get throws and no
        // ProfilesViewModel is built.
        val viewModelStoreOwner = scope.get<SavedStateHandle>()
        // The constructor list follows the lookup order and ends with the SavedStateHandle.
        return ProfilesViewModel(
            networkStateManager,
            profilesNavigator,
            allProfilesCachingRepository,
            serviceLocator,
            dataCacheManager,
            currentProfileIdSharedPrefsDataSource,
            featureFlagRepository,
            featureFlagAnalyticsLoggingDataSource,
            viewModelStoreOwner,
        )
    }
}
