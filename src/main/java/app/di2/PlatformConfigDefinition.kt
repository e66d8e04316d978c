/*
 * Returns a newly constructed PlatformConfig from its no-argument constructor on each invoke.
 * Neither the scope nor the parameters are consulted.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.platform.PlatformConfig

class PlatformConfigDefinition : Function2<Scope, ParametersHolder, PlatformConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlatformConfig {
        return PlatformConfig()
    }
}
