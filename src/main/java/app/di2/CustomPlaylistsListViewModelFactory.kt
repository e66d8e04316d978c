/*
 * Creates a CustomPlaylistDetailViewModel on each call, filling its three positional constructor
 * parameters by type from the Koin scope, so their order follows the constructor.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playlist.rename.CustomPlaylistDetailViewModel

class CustomPlaylistsListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = CustomPlaylistDetailViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
