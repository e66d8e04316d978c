/*
 * Koin factory that builds a DeeplinkInMemoryDatasource with no dependencies.
 */
package app.di2

import com.jalromex.sleepstories.data.DeeplinkInMemoryDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeeplinkDatasourceFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Nothing is read from the scope or the parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        DeeplinkInMemoryDatasource()
}
