/*
 * Builds an AccountRepository for the Koin container from the Retrofit instance and the
 * AccountProfileDataSource that it resolves from the calling scope.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.AccountRepository
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope

class AccountRepositoryDefinition : (Scope, ParametersHolder) -> AccountRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountRepository {
        // Arguments are positional, so the Retrofit lookup must stay first to match the
        // constructor.
        return AccountRepository(
            scope.get<Retrofit>()
            , scope.get<AccountProfileDataSource>())
    }
}
