/*
 * Builds a SubscriptionPlanRepository for Koin from a billing remote data source, the account data
 * source, plan storage and a caching data source, all fetched from the scope.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionPlanRepositoryDefinition :
    (Scope, ParametersHolder) -> SubscriptionPlanRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionPlanRepository {
        // p2 is unused, so every argument comes from the scope by type.
        return SubscriptionPlanRepository(
            billingRemoteDataSource = p1.get(),
            accountDataSource = p1.get(),
            subscriptionPlanStorageDataSource = p1.get(),
            cachingCacheDataSource = p1.get()
        )
    }

}
