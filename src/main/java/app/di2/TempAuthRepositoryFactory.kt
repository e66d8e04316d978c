/*
 * Creates a TempAuthRepository from a remote and a local temporary-auth data source, both resolved
 * by type from the Koin scope.
 */
package app.di2

import com.jalromex.sleepstories.data.account.TempAuthLocalDataSource
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.networking.restapi.authentication.TempAuthRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TempAuthRepositoryFactory : Function2<Scope, ParametersHolder, TempAuthRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TempAuthRepository {
        val tempAuthRemoteDataSource = scope.get<TempAuthRemoteDataSource>()
        val tempAuthLocalDataSource = scope.get<TempAuthLocalDataSource>()
        // The remote source precedes the local one. Swapping them would not compile unless the two
        // types share a supertype the constructor accepts.
        return TempAuthRepository(
            tempAuthRemoteDataSource, tempAuthLocalDataSource
        )
    }
}
