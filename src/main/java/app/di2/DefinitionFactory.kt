/*
 * Koin factory that always yields the BuildFlavor.LISTEN value.
 */
package app.di2

import app.config.BuildFlavor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefinitionFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The scope and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        BuildFlavor.LISTEN
}
