/*
 * Koin definition function that builds an AccountRemoteDataSource around an AccountApi resolved
 * from the given scope with no qualifier and no parameters; the ParametersHolder argument is
 * ignored.
 */
package app.di2

import com.jalromex.sleepstories.networking.restapi.AccountApi
import com.jalromex.sleepstories.networking.restapi.AccountRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class AccountRemoteDataSourceFactory : Function2<Scope, ParametersHolder, AccountRemoteDataSource> {
    public override fun invoke(receiver0: Scope, receiver1: ParametersHolder): AccountRemoteDataSource {
        return AccountRemoteDataSource(receiver0.get<AccountApi>(AccountApi::class, null, null))

    }

}
