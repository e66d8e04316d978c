/*
 * Combines a SubscriptionDataSource and a SubscriptionDetailsDataSource from the Koin scope into a
 * SubscriptionRepository.
 */
package app.di2

import com.jalromex.sleepstories.data.billing.SubscriptionDataSource
import com.jalromex.sleepstories.data.billing.SubscriptionDetailsDataSource
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionRepositoryFactory : Function2<Scope, ParametersHolder, SubscriptionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepository {
        val subscriptionStorageDataSource = scope.get<SubscriptionDataSource>()
        val subscriptionDetailsDataSource = scope.get<SubscriptionDetailsDataSource>()
        // The argument order, with the subscription source first and the details source second,
        // must match the constructor.
        return SubscriptionRepository(subscriptionStorageDataSource, subscriptionDetailsDataSource)
    }
}
