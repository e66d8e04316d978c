/*
 * Builds a FavoritesViewModel from a FavoritesRepository, the ServiceLocator and the
 * DataCacheManager, each resolved by type from the Koin scope.
 */
package app.di2

import app.analytics.ServiceLocator
import app.ui.actions4.FavoritesViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.FavoritesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoritesViewModelDefinition : Function2<Scope, ParametersHolder, FavoritesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoritesViewModel {
        val favoritesRepository = scope.get<FavoritesRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val dataCacheManager = scope.get<DataCacheManager>()
        // Passed in resolution order, which must match the constructor's parameter order; a
        // missing binding above throws before this call.
        return FavoritesViewModel(
            favoritesRepository,
            serviceLocator,
            dataCacheManager,
        )
    }
}
