/*
 * Builds a LoginViewModel from seventeen dependencies resolved from a Koin scope. These include
 * repositories, managers, data sources, an AuthNavigator and a SavedStateHandle, and each is
 * looked up inline as a constructor argument. No values are cached or shared by the factory
 * itself, so each invoke performs all seventeen lookups again. Whether any instance is reused
 * across calls depends only on how its type is bound in the scope.
 */
package app.di2

import app.account.nav.AuthNavigator
import app.analytics.ServiceLocator
import app.login.LoginViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.TempAuthRepository
import com.jalromex.sleepstories.data.account.TemporaryUserManager
import com.jalromex.sleepstories.data.analytics.AppSessionEventsManager
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Like the other factories in this package, the class has the Function2<Scope, ParametersHolder,
 * Any> shape. It can therefore stand wherever a Scope.(ParametersHolder) -> Any definition is
 * expected.
 */
class OnboardingViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The scope must hold an unqualified binding for all seventeen types when invoke runs. The
     * ParametersHolder passed in is not consulted, because every get receives null parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Gets run top to bottom and each fills the constructor slot at its position. A missing
        // definition late in the list, such as DialogStateDataSource, throws after the earlier
        // dependencies have already been resolved. SavedStateHandle is resolved the same way, by its
        // unqualified binding.
        return LoginViewModel(
            scope.get<AuthRepository>(null, null),
            scope.get<AccountRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<AppInfoRepository>(null, null),
            scope.get<AccountManager>(null, null),
            scope.get<PolicyRegulationManager>(null, null),
            scope.get<AccountCachingRepository>(null, null),
            scope.get<SubscriptionServiceManager>(null, null),
            scope.get<CurrentProfileIdInMemoryDataSource>(null, null),
            scope.get<OnboardingRepository>(null, null),
            scope.get<AuthNavigator>(null, null),
            scope.get<TempAuthRepository>(null, null),
            scope.get<TemporaryUserManager>(null, null),
            scope.get<AppSessionEventsManager>(null, null),
            scope.get<DataCacheManager>(null, null),
            scope.get<SavedStateHandle>(null, null),
            scope.get<DialogStateDataSource>(null, null),
        )
    }
}
