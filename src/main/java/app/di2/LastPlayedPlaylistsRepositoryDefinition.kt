/*
 * Builds a LastPlayedPlaylistsRepository from the scope's LastPlayedPlaylistDataSource,
 * RecommendedPlaylistRepository and in-memory current-profile id source.
 */
package app.di2

import com.jalromex.sleepstories.data.LastPlayedPlaylistDataSource
import com.jalromex.sleepstories.data.filters.LastPlayedPlaylistsRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LastPlayedPlaylistsRepositoryDefinition : (Scope, ParametersHolder) -> LastPlayedPlaylistsRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LastPlayedPlaylistsRepository {
        // Asking for RecommendedPlaylistRepository can run
        // RecommendedPlaylistRepositoryDefinition, which in turn resolves six more dependencies.
        // Resolving this repository therefore pulls in that whole chain.
        return LastPlayedPlaylistsRepository(
              scope.get<LastPlayedPlaylistDataSource>()
            , scope.get<RecommendedPlaylistRepository>()
            , scope.get<CurrentProfileIdInMemoryDataSource>())
    }
}
