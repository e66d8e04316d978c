/*
 * Builds a StoryDownloadRepository from the StoryDownloadService, DownloadStorageDataSource and
 * DownloadConfig resolved from the given scope.
 */
package app.di2

import com.jalromex.sleepstories.data.download.DownloadStorageDataSource
import com.jalromex.sleepstories.data.download.StoryDownloadRepository
import app.assets.DownloadConfig
import downloads.StoryDownloadService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoryDownloadRepositoryDefinition : (Scope, ParametersHolder) -> StoryDownloadRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryDownloadRepository {
        // The service goes first, then storage, then config. All three must be defined in Koin or
        // the lookup throws.
        return StoryDownloadRepository(
              scope.get<StoryDownloadService>()
            , scope.get<DownloadStorageDataSource>()
            , scope.get<DownloadConfig>())
    }
}
