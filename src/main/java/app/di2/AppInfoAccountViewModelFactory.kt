/*
 * Builds an AccountPolicyViewModel from seven dependencies that it looks up by type in a Koin
 * scope. Implementing Function2<Scope, ParametersHolder, Any> gives the class the same shape as a
 * Koin definition lambda of type Scope.(ParametersHolder) -> Any. The scope acts as the receiver,
 * and the view model comes back typed only as Any.
 */
package app.di2

import accountsettings.AccountPolicyViewModel
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.locale.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppInfoAccountViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each get passes a null qualifier and null parameters, so it uses the unqualified binding
        // for its type. Kotlin evaluates the arguments left to right, and each one fills the
        // constructor slot at its position.
        return AccountPolicyViewModel(
            scope.get<AppInfoRepository>(null, null),
            scope.get<LocaleRepository>(null, null),
            scope.get<AccountManager>(null, null),
            scope.get<AccountRepository>(null, null),
            scope.get<PolicyRegulationManager>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<AccountCachingRepository>(null, null),
        )
    }
}
