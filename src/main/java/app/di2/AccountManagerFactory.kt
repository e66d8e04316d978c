package app.di2

import com.jalromex.sleepstories.data.account.AccountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves ServiceLocator and DataCacheManager while building; neither may require AccountManager
 * back, or resolution recurses until the stack overflows.
 */
internal class AccountManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            AccountManager(
                    appInfoRepository = scope.get(),
                    accountDataSource = scope.get(),
                    serviceLocator = scope.get(),
                    accountReferralsDataSource = scope.get(),
                    analyticIdUploadManager = scope.get(),
                    kinesisIndexStore = scope.get(),
                    dataCacheManager = scope.get(),
                    userRepository = scope.get(),
                    profileRepository = scope.get(),
                    lastPlayedRepository = scope.get()
            )
}
