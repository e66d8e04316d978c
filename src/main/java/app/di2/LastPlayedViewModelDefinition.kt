/*
 * Builds a RecommendedPlaylistsViewModel from the recommended and last-played playlist
 * repositories plus the ServiceLocator and DataCacheManager, each resolved by type from the Koin
 * scope.
 */
package app.di2

import app.analytics.ServiceLocator
import app.recommended.RecommendedPlaylistsViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.LastPlayedPlaylistsRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LastPlayedViewModelDefinition : Function2<Scope, ParametersHolder, RecommendedPlaylistsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecommendedPlaylistsViewModel {
        val recommendedPlaylistRepository = scope.get<RecommendedPlaylistRepository>()
        // LastPlayedPlaylistsRepository is a separate binding from the recommended repository
        // above. The two keep their own positions in the constructor list.
        val lastPlayedRepository = scope.get<LastPlayedPlaylistsRepository>()
        val serviceLocator = scope.get<ServiceLocator>()
        val dataCacheManager = scope.get<DataCacheManager>()
        return RecommendedPlaylistsViewModel(
            recommendedPlaylistRepository,
            lastPlayedRepository,
            serviceLocator,
            dataCacheManager,
        )
    }
}
