/*
 * Creates an AssetDownloadManager from six dependencies resolved out of the Koin scope; the
 * parameters holder goes unused.
 */
package app.di2

import app.assets.AssetDownloadManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AssetDownloadManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The arguments are positional, so each scope.get() takes its type from the constructor
     * parameter at that position rather than from a name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            AssetDownloadManager(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
