/*
 * Returns c_2.p as it is, building nothing and reading neither the scope nor the parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.iterable.iterableapi.c_2

class IterableApiDefinition : Function2<Scope, ParametersHolder, c_2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): c_2 {
        return c_2.p
    }
}
