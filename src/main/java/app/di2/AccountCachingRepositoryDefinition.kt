/*
 * Builds an AccountCachingRepository for Koin by resolving its five collaborators from the scope
 * that invokes the definition. It ignores any parameters passed in.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.filters.AccountCacheDataSource
import com.jalromex.sleepstories.data.filters.AccountCachingRepository
import com.jalromex.sleepstories.data.filters.AccountStorageDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountCachingRepositoryDefinition : (Scope, ParametersHolder) -> AccountCachingRepository {
    /**
     * Arguments are positional, so their order must match the constructor. Each scope.get throws
     * if that type has no definition reachable from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountCachingRepository =
        AccountCachingRepository(
            scope.get<AccountStorageDataSource>(),
            scope.get<AccountCacheDataSource>(),
            scope.get<AccountRepository>(),
            scope.get<AccountDataSource>(),
            scope.get<Handler>()
        )
}
