/*
 * Builds an AccountViewModel from six dependencies resolved by type from a Koin scope:
 * AccountRepository, ServiceLocator, AnalyticIdUploadManager, AccountManager,
 * SubscriptionRepository and PlatformConfigDataSource. They are looked up left to right in
 * constructor order, and any missing binding stops construction.
 */
package app.di2

import app.account.AccountViewModel
import app.analytics.ServiceLocator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.billing.SubscriptionRepository
import com.jalromex.sleepstories.data.gdpr.AnalyticIdUploadManager
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionViewModelFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AccountViewModel(
            scope.get<AccountRepository>(null, null),
            scope.get<ServiceLocator>(null, null),
            scope.get<AnalyticIdUploadManager>(null, null),
            scope.get<AccountManager>(null, null),
            scope.get<SubscriptionRepository>(null, null),
            scope.get<PlatformConfigDataSource>(null, null),
        )
    }
}
