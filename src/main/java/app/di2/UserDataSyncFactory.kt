/*
 * Creates a SessionDurationManager from an analytics component and an event queue, both resolved
 * from the Koin scope; the parameters holder passed to invoke is not read.
 */
package app.di2

import app.analytics.SessionDurationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserDataSyncFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            SessionDurationManager(
                    analyticsComponent = scope.get(),
                    eventQueue = scope.get()
            )
}
