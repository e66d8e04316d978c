/*
 * Wraps the BillingApi resolved from the same Koin scope in BillingRetrofitScreenDataSource and
 * hands it out under the BillingRemoteDataSource interface, ignoring the parameters.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.BillingApi
import com.jalromex.sleepstories.networking.restapi.BillingRemoteDataSource
import com.jalromex.sleepstories.networking.restapi.BillingRetrofitScreenDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The subscription-plan and subscription-management calls go through the scope's BillingApi.
 */
class BillingRemoteDataSourceDefinition : (Scope, ParametersHolder) -> BillingRemoteDataSource {
    /**
     * BillingApi is resolved on each invocation, so it must already be defined in this scope or a
     * parent, or Koin throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingRemoteDataSource =
        BillingRetrofitScreenDataSource(scope.get<BillingApi>())
}
