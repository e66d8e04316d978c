/*
 * Creates the IntroViewModel from fifteen dependencies resolved out of a Koin scope. Each one is
 * first fetched into a typed local and then passed by parameter name, so reordering the
 * constructor cannot silently swap two arguments. The parameters holder is ignored, so callers
 * cannot supply any value at creation time.
 */
package app.di2

import app.analytics.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.intro.IntroDependencies
import app.intro.IntroViewModel
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.TemporaryUserManager
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.analytics.AppSessionEventsManager
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager

class AccountViewModelDefinition2 : Function2<Scope, ParametersHolder, IntroViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntroViewModel {
        val accountManager: AccountManager = scope.get(AccountManager::class)
        val appInfoRepository: AppInfoRepository = scope.get(AppInfoRepository::class)
        // The ServiceLocator goes into the constructor's analytics parameter. The local name and
        // the parameter name differ, so trace its use by the parameter name.
        val serviceLocator: ServiceLocator = scope.get(ServiceLocator::class)
        val dataCacheManager: DataCacheManager = scope.get(DataCacheManager::class)
        val platformConfigDataSource: PlatformConfigDataSource = scope.get(PlatformConfigDataSource::class)
        // Other definitions here also request CurrentProfileIdInMemoryDataSource, so they share
        // one instance only if Koin keeps one for that type.
        val currentProfileIdDataSource: CurrentProfileIdInMemoryDataSource = scope.get(CurrentProfileIdInMemoryDataSource::class)
        // IntroDependencies is passed as introNavigator, so changing what Koin binds to
        // IntroDependencies changes what that parameter receives.
        val introDependencies: IntroDependencies = scope.get(IntroDependencies::class)
        // This is resolved by the OnboardingRepository type even though the local is called
        // onboardingDatasource, and it becomes the onboardingRepository argument.
        val onboardingDatasource: OnboardingRepository = scope.get(OnboardingRepository::class)
        val temporaryUserManager: TemporaryUserManager = scope.get(TemporaryUserManager::class)
        val accountRepository: AccountRepository = scope.get(AccountRepository::class)
        val appSessionEventsManager: AppSessionEventsManager = scope.get(AppSessionEventsManager::class)
        val registrationScreenConfigRepository: RegistrationScreenConfigRepository = scope.get(RegistrationScreenConfigRepository::class)
        val subscriptionServiceManager: SubscriptionServiceManager = scope.get(SubscriptionServiceManager::class)
        // The local's spelling, dialogStateDatasource, differs from the parameter
        // dialogStateDataSource it feeds. Only the named argument must match the constructor.
        val dialogStateDatasource: DialogStateDataSource = scope.get(DialogStateDataSource::class)
        val policyRegulationManager: PolicyRegulationManager = scope.get(PolicyRegulationManager::class)
        // Every argument is named, so the order here need not follow the constructor. A misspelled
        // or repeated name fails at compile time.
        return IntroViewModel(
            accountManager = accountManager,
            appInfoRepository = appInfoRepository,
            analytics = serviceLocator,
            dataCacheManager = dataCacheManager,
            platformConfigDataSource = platformConfigDataSource,
            currentProfileIdDataSource = currentProfileIdDataSource,
            introNavigator = introDependencies,
            onboardingRepository = onboardingDatasource,
            temporaryUserManager = temporaryUserManager,
            accountRepository = accountRepository,
            appSessionEventsManager = appSessionEventsManager,
            registrationScreenConfigRepository = registrationScreenConfigRepository,
            subscriptionServiceManager = subscriptionServiceManager,
            dialogStateDataSource = dialogStateDatasource,
            policyRegulationManager = policyRegulationManager,
        )
    }
}
