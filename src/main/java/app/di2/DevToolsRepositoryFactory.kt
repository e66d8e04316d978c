/*
 * Creates a DevToolsRepository around the DevToolsDataSource that the Koin scope resolves.
 */
package app.di2

import com.jalromex.sleepstories.data.devtools.DevToolsDataSource
import com.jalromex.sleepstories.data.devtools.DevToolsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DevToolsRepositoryFactory: Function2<Scope, ParametersHolder, DevToolsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DevToolsRepository {
        // This is the factory's only lookup; a missing definition throws before the constructor
        // runs.
        val devToolsDataSource = scope.get<DevToolsDataSource>()
        return DevToolsRepository(devToolsDataSource)
    }
}
