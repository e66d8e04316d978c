/*
 * Builds a SearchViewModel from app.search on each call, resolving its five named dependencies,
 * among them a navigator and a favorites repository, from the Koin scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.SearchViewModel

class SearchViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = SearchViewModel(
        searchRepository = scope.get(),
        analytics = scope.get(),
        favoritesRepository = scope.get(),
        navigator = scope.get(),
        contentRepository = scope.get(),
    )
}
