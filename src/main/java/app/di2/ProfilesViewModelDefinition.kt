/*
 * Builds a ProfileEditViewModel from the profiles repository, the ServiceLocator, a profile icons
 * caching repository, the DataCacheManager and the all-profiles caching repository, all resolved
 * by type from the Koin scope.
 */
package app.di2

import app.analytics.ServiceLocator
import app.settings.ProfileEditViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfilesViewModelDefinition : Function2<Scope, ParametersHolder, ProfileEditViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileEditViewModel {
        val profilesRepository = scope.get<ProfilesRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val profileIconsCachingRepository = scope.get<ProfileIconsCachingRepository>()
        val dataCacheManager = scope.get<DataCacheManager>()
        val allProfilesCachingRepository = scope.get<AllProfilesCachingRepository>()
        // Arguments follow the lookup order above. Because resolution throws on the first missing
        // binding, this constructor only runs once all five are available.
        return ProfileEditViewModel(
            profilesRepository,
            serviceLocator,
            profileIconsCachingRepository,
            dataCacheManager,
            allProfilesCachingRepository,
        )
    }
}
