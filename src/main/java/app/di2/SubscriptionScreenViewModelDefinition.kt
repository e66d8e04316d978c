/*
 * Assembles a SubscribeViewModel from twelve scope lookups, mixing data repositories, billing, the
 * saved state handle, navigation and an activity holder. Two logging-related types are resolved
 * separately, a ServiceLocator and a LogSink, and the constructor receives both. All arguments are
 * passed by position, and the parameters holder is ignored.
 */
package app.di2

import analytics.LogSink
import androidx.lifecycle.SavedStateHandle
import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import navigation.MainFlowNavigator
import app.subscribe.ActivityHolder
import app.subscribe.SubscribeViewModel
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.PromoCodeRepository
import com.jalromex.sleepstories.data.billing.BillingManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionScreenConfigRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager

class SubscriptionScreenViewModelDefinition : Function2<Scope, ParametersHolder, SubscribeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeViewModel {
        val subscriptionScreenConfigRepository: SubscriptionScreenConfigRepository = scope.get(SubscriptionScreenConfigRepository::class)
        // Despite its name, this local holds the ServiceLocator. The actual LogSink is
        // logSinkAnalytics below, and the two take the second and ninth constructor positions.
        val logSink: ServiceLocator = scope.get(ServiceLocator::class)
        val accountRepository: AccountRepository = scope.get(AccountRepository::class)
        val subscriptionServiceManager: SubscriptionServiceManager = scope.get(SubscriptionServiceManager::class)
        val accountManager: AccountManager = scope.get(AccountManager::class)
        val billingManager: BillingManager = scope.get(BillingManager::class)
        val appInfoRepository: AppInfoRepository = scope.get(AppInfoRepository::class)
        val savedStateHandle: SavedStateHandle = scope.get(SavedStateHandle::class)
        val logSinkAnalytics: LogSink = scope.get(LogSink::class)
        // Like the locals above, these three take the type scope.get returns from their
        // declarations.
        val mainFlowNavigator: MainFlowNavigator = scope.get(MainFlowNavigator::class)
        // ActivityHolder is fetched from the same scope, so the view model receives the instance
        // Koin keeps for that type rather than one made here.
        val activityHolder: ActivityHolder = scope.get(ActivityHolder::class)
        val promoCodeRepository: PromoCodeRepository = scope.get(PromoCodeRepository::class)
        // This call has twelve positional arguments. Misordered locals of unrelated types fail to
        // compile, but swapping the ServiceLocator and LogSink would compile if either type were
        // assignable to the other.
        return SubscribeViewModel(
            subscriptionScreenConfigRepository,
            logSink,
            accountRepository,
            subscriptionServiceManager,
            accountManager,
            billingManager,
            appInfoRepository,
            savedStateHandle,
            logSinkAnalytics,
            mainFlowNavigator,
            activityHolder,
            promoCodeRepository,
        )
    }
}
