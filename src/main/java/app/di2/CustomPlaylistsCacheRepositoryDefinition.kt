package app.di2

import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CustomPlaylistsCacheRepositoryDefinition :
    (Scope, ParametersHolder) -> CustomPlaylistsCacheRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): CustomPlaylistsCacheRepository {
        // Arguments are evaluated in written order, so if one get() throws, the later ones are
        // never resolved and nothing is constructed.
        return CustomPlaylistsCacheRepository(
            contentRepository = p1.get(),
            remoteContentDataSource = p1.get(),
            playlistContentsDataSource = p1.get(),
            playlistCacheManagerDataSource = p1.get(),
            accountDataSource = p1.get(),
            currentProfileIdInMemoryDataSource = p1.get(),
            handler = p1.get()
        )
    }

}
