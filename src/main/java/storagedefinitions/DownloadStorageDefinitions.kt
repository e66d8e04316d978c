package storagedefinitions

import com.jalromex.sleepstories.data.download.ExoDownloadStorageDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the download storage: the download index and DownloadConfig come from the
 * scope.
 */
class DownloadStorageDefinitions(val kind: Int) : (Scope, ParametersHolder) -> ExoDownloadStorageDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExoDownloadStorageDataSource =
        ExoDownloadStorageDataSource(scope.get(), scope.get())
}
