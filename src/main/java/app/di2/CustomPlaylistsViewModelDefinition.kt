/*
 * Builds a CustomPlaylistsViewModel by resolving its two playlist repositories, the ServiceLocator
 * and the DataCacheManager from the Koin scope, then passing them positionally to the constructor.
 */
package app.di2

import app.analytics.ServiceLocator
import app.playlist.ui.CustomPlaylistsViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPlaylistsViewModelDefinition : Function2<Scope, ParametersHolder, CustomPlaylistsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomPlaylistsViewModel {
        val customPlaylistsCacheRepository = scope.get<CustomPlaylistsCacheRepository>()
        val customPlaylistsRepository = scope.get<CustomPlaylistsRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val dataCacheManager = scope.get<DataCacheManager>()
        // The four values go in the same order they were resolved. If any lookup above fails, Koin
        // throws and this constructor never runs.
        return CustomPlaylistsViewModel(
            customPlaylistsCacheRepository,
            customPlaylistsRepository,
            serviceLocator,
            dataCacheManager,
        )
    }
}
