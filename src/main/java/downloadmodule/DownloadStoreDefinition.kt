/*
 * Builds the Media3 download index over the database provider that Koin resolves, so download
 * records live in that shared database.
 */
package downloadmodule

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the download index that ExoDownloadStorageDataSource reads.
 */
class DownloadStoreDefinition : (Scope, ParametersHolder) -> DefaultDownloadIndex {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultDownloadIndex =
        DefaultDownloadIndex(scope.get<StandaloneDatabaseProvider>())
}
