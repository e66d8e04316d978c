package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.DevToolsViewModel

/**
 * Builds DevToolsViewModel. If a dependency is missing from this scope, get() throws rather than
 * passing null.
 */
class DownloadsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = DevToolsViewModel(
        devToolsRepository = scope.get(),
        appInfoRepository = scope.get(),
        serviceLocator = scope.get(),
        downloadStorageDataSource = scope.get(),
        assetDownloadManager = scope.get(),
        appLogger = scope.get(),
        accountManager = scope.get(),
    )
}
