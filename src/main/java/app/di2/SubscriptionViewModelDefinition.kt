/*
 * Builds a SettingsSubscriptionViewModel from the AccountManager and SubscriptionServiceManager in
 * the scope, and reads nothing else.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.SettingsSubscriptionViewModel
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager

class SubscriptionViewModelDefinition : Function2<Scope, ParametersHolder, SettingsSubscriptionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsSubscriptionViewModel {
        val accountManager: AccountManager = scope.get(AccountManager::class)
        val subscriptionServiceManager: SubscriptionServiceManager = scope.get(SubscriptionServiceManager::class)
        // Both are passed by position, the account manager first. Other subscription definitions
        // here resolve the same two types, so they get whatever instances Koin holds for them.
        return SettingsSubscriptionViewModel(accountManager, subscriptionServiceManager)
    }
}
