/*
 * Koin definition function returning a new no-argument ActivityReference on each call, taking
 * nothing from the scope or parameters.
 */
package app.di2

import app.subscribe.ActivityReference
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

///region ActivityReference
class ActivityReferenceDefinition : (Scope, ParametersHolder) -> ActivityReference {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityReference = ActivityReference()
}
///endregion
