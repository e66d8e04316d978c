/*
 * Resolves five dependencies from the scope and passes them by position to
 * ManageSubscriptionViewModel. The parameters holder goes unused.
 */
package app.di2

import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.managesubscription.ManageSubscriptionViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import com.jalromex.sleepstories.networking.restapi.SubscriptionPlanRepository

class SubscriptionPlanViewModelDefinition : Function2<Scope, ParametersHolder, ManageSubscriptionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ManageSubscriptionViewModel {
        val accountManager: AccountManager = scope.get(AccountManager::class)
        val subscriptionServiceManager: SubscriptionServiceManager = scope.get(SubscriptionServiceManager::class)
        // SubscriptionPlanRepository comes from the networking restapi package, unlike the
        // data-layer types resolved around it.
        val subscriptionPlanRepository: SubscriptionPlanRepository = scope.get(SubscriptionPlanRepository::class)
        // The ServiceLocator local is called logSink and fills the fourth constructor slot.
        val logSink: ServiceLocator = scope.get(ServiceLocator::class)
        val dataCacheManager: DataCacheManager = scope.get(DataCacheManager::class)
        // Order matters here: arguments follow the constructor by position, so any change to its
        // parameter list must be mirrored in this call.
        return ManageSubscriptionViewModel(accountManager, subscriptionServiceManager, subscriptionPlanRepository, logSink, dataCacheManager)
    }
}
