/*
 * Builds an AccountManager for Koin by resolving each of its ten named constructor arguments from
 * the given scope. The parameters holder is never read, and the result is returned as Any for the
 * container to cast.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AccountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccountManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each scope.get() takes its type from the named parameter it fills, so Koin must hold a
     * definition for every one of them or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            AccountManager(
                    appInfoRepository = scope.get(),
                    accountDataSource = scope.get(),
                    analyticsManager = scope.get(),
                    referralDataSource = scope.get(),
                    analyticIdUploadManager = scope.get(),
                    kinesisEventIndexRepository = scope.get(),
                    dataCacheManager = scope.get(),
                    accountCachingRepository = scope.get(),
                    currentProfileRepository = scope.get(),
                    lastPlayedPlaylistsRepository = scope.get()
            )
}
