/*
 * Returns a new DevToolsViewModel on each call, with its seven positional arguments each resolved
 * from the Koin scope by the type of the constructor parameter in that position.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.DevToolsViewModel

class DownloadsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = DevToolsViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
