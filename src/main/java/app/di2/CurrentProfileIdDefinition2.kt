/*
 * Supplies a new CurrentProfileIdInMemoryDataSource from its no-argument constructor on each
 * invoke, reading neither the scope nor the parameters. Whether callers share one instance depends
 * on how Koin holds it.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource

class CurrentProfileIdDefinition2 : Function2<Scope, ParametersHolder, CurrentProfileIdInMemoryDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentProfileIdInMemoryDataSource {
        return CurrentProfileIdInMemoryDataSource()
    }
}
