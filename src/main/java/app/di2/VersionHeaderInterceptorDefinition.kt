/*
 * Creates the VersionHeaderInterceptor from the build flavor and store type in the scope, plus a
 * version name written as a literal in invoke. That value changes only when this file is edited.
 */
package app.di2

import app.config.BuildFlavor
import app.config.StoreType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.networking.restapi.VersionHeaderInterceptor

class VersionHeaderInterceptorDefinition : Function2<Scope, ParametersHolder, VersionHeaderInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VersionHeaderInterceptor {
        return VersionHeaderInterceptor(
            appVariant = scope.get(BuildFlavor::class),
            platformVariant = scope.get(StoreType::class),
            versionName = "10.14.0",
        )
    }
}
