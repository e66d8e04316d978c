/*
 * Builds an IAPBillingRepository from a remote billing source and a platform config source, both
 * resolved from the Koin scope.
 */
package app.di2

import com.jalromex.sleepstories.data.billing.IAPBillingRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.networking.restapi.BillingRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IAPBillingRepositoryFactory : Function2<Scope, ParametersHolder, IAPBillingRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IAPBillingRepository {
        val remoteDataSource = scope.get<BillingRemoteDataSource>()
        val platformConfig = scope.get<PlatformConfigDataSource>()
        // The remote source goes first and the platform config second, matching the constructor.
        return IAPBillingRepository(remoteDataSource, platformConfig)
    }
}
