package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playlist.rename.CustomPlaylistsViewModel

/**
 * Builds CustomPlaylistsViewModel; uses the same cache repository type as the SearchViewModel2 and
 * detail factories.
 */
class CustomPlaylistsEditViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = CustomPlaylistsViewModel(
        customPlaylistsCacheRepository = scope.get(),
        customPlaylistsRepository = scope.get(),
        serviceLocator = scope.get(),
        featureFlagRepository = scope.get(),
    )
}
