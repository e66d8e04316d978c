/*
 * Creates a CustomPlaylistsViewModel on each call from four scope lookups, and each positional
 * get() takes its type from the constructor parameter in that position.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playlist.rename.CustomPlaylistsViewModel

class CustomPlaylistsEditViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = CustomPlaylistsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
