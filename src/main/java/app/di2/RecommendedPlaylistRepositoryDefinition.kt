/*
 * Creates a RecommendedPlaylistRepository from ContentRepository, the remote ContentDataSource,
 * the recommended-playlists storage and data sources, the in-memory current-profile id and an
 * Android Handler, all taken from the scope. LastPlayedPlaylistsRepositoryDefinition depends on
 * this repository, so a failure here also blocks that one.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsDataSource
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistsStorageDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RecommendedPlaylistRepositoryDefinition : (Scope, ParametersHolder) -> RecommendedPlaylistRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecommendedPlaylistRepository {
        // The six lookups run in constructor order. The types are all distinct, so swapping two of
        // them is caught at compile time.
        return RecommendedPlaylistRepository(
              scope.get<ContentRepository>()
            , scope.get<ContentDataSource>()
            , scope.get<RecommendedPlaylistsStorageDataSource>()
            , scope.get<RecommendedPlaylistsDataSource>()
            , scope.get<CurrentProfileIdInMemoryDataSource>()
            , scope.get<Handler>())
    }
}
