/*
 * Wraps the IAPBillingDataSource resolved from the Koin scope in a new IAPPricesRepository.
 */
package app.di2

import com.jalromex.sleepstories.data.billing.IAPPricesRepository
import com.jalromex.sleepstories.networking.restapi.billing.IAPBillingDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IAPPricesRepositoryFactory: Function2<Scope, ParametersHolder, IAPPricesRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IAPPricesRepository {
        // This billing source type lives in the restapi.billing package and is separate from
        // BillingRemoteDataSource.
        val billingDataSource = scope.get<IAPBillingDataSource>()
        return IAPPricesRepository(billingDataSource)
    }
}
