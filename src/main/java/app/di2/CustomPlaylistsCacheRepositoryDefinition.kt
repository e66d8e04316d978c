/*
 * Creates a CustomPlaylistsCacheRepository for Koin, resolving all seven constructor arguments
 * from the scope passed in.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPlaylistsCacheRepositoryDefinition :
    (Scope, ParametersHolder) -> CustomPlaylistsCacheRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): CustomPlaylistsCacheRepository {
        // Named arguments are evaluated top to bottom, so if a type has no binding, get throws
        // before the later types are looked up.
        return CustomPlaylistsCacheRepository(
            contentRepository = p1.get(),
            contentDataSource = p1.get(),
            customPlaylistsStorageDataSource = p1.get(),
            cachingDataSource = p1.get(),
            accountStateProvider = p1.get(),
            currentProfileIdInMemoryDataSource = p1.get(),
            handler = p1.get()
        )
    }

}
