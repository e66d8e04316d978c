/*
 * Koin definition that builds a new IterableUriManager on each call, ignoring both the Scope and
 * the parameters.
 */
package app.di2

import com.jalromex.sleepstories.data.IterableUriManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IterableUriManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            IterableUriManager()
}
