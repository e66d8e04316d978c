/*
 * Builds a SubscriptionPopupRepository from a popup trigger source and an AppInfoRepository, both
 * resolved from the Koin scope.
 */
package app.di2

import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupTriggerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionPopupRepositoryFactory :
    Function2<Scope, ParametersHolder, SubscriptionPopupRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SubscriptionPopupRepository {
        val subscriptionPopupTriggerDataSource = scope.get<SubscriptionPopupTriggerDataSource>()
        // This is AppInfoRepository, not the AppInfoDataSource that AuthRepositoryFactory
        // resolves.
        val appInfoRepository = scope.get<AppInfoRepository>()
        // The trigger source is passed first and app info second, matching the constructor's
        // positional order.
        return SubscriptionPopupRepository(
            subscriptionPopupTriggerDataSource,
            appInfoRepository
        )
    }
}
