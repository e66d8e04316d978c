/*
 * Creates a SubscriptionScreenConfigRepository from the plan repository, a billing manager, the
 * avatar repository and a platform variant, each resolved from the Koin scope by type.
 */
package app.di2

import com.jalromex.sleepstories.data.subscription.SubscriptionScreenConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionScreenConfigRepositoryDefinition :
    (Scope, ParametersHolder) -> SubscriptionScreenConfigRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionScreenConfigRepository {
        // platformVariant is also taken from the scope, so its value depends on how that type is
        // bound.
        return SubscriptionScreenConfigRepository(
            subscriptionPlanRepository = p1.get(),
            billingManager = p1.get(),
            avatarRepository = p1.get(),
            platformVariant = p1.get()
        )
    }

}
