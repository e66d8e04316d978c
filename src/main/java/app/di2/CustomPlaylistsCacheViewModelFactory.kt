/*
 * Builds a fresh SearchViewModel2 on each call, resolving its one constructor argument from the
 * Koin scope by its inferred type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playlist.rename.SearchViewModel2

class CustomPlaylistsCacheViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = SearchViewModel2(
        scope.get(),
    )
}
