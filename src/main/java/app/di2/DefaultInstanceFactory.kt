/*
 * Koin definition function that returns a new ActiveActivityTracker on each call, taking nothing
 * from the scope or the parameters.
 */
package app.di2

import app.home.ActiveActivityTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class DefaultInstanceFactory : Function2<Scope, ParametersHolder, ActiveActivityTracker> {
    public override fun invoke(receiver0: Scope, receiver1: ParametersHolder): ActiveActivityTracker {
        return ActiveActivityTracker()

    }

}
