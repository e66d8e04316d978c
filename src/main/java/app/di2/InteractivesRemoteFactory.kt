/*
 * Koin definition that builds InteractivesRemoteDataSource around the InteractivesApi resolved
 * from the Scope passed as the first argument.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.InteractivesApi
import com.jalromex.sleepstories.networking.restapi.InteractivesRemoteDataSource
import org.koin.core.scope.Scope

class InteractivesRemoteFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = InteractivesRemoteDataSource((p1 as Scope).get<InteractivesApi>())
}
