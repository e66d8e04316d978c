/*
 * A Koin factory that builds a CustomPlaylistsRepository from the scope's CustomPlaylistDatasource
 * and ContentRepository.
 */
package app.di2

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPlaylistsRepositoryDefinition : (Scope, ParametersHolder) -> CustomPlaylistsRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomPlaylistsRepository {
        // ContentRepository is resolved as a dependency here, so it must have its own definition
        // in the container when this runs.
        return CustomPlaylistsRepository(
              scope.get<CustomPlaylistDatasource>()
            , scope.get<ContentRepository>())
    }
}
