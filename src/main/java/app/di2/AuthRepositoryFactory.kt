/*
 * Builds an AuthRepository by resolving its three data sources from the Koin scope and passing
 * them to the constructor by position. Because the class implements Function2 over Scope and
 * ParametersHolder, an instance can be used where Koin expects a definition lambda.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AccountProfileDataSource
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.networking.authapi.AuthDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthRepositoryFactory : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AuthRepository {
        // Each get resolves by type. If any type has no definition, Koin throws and no repository
        // is built.
        val authDataSource = scope.get<AuthDataSource>()
        val accountProfileDataSource = scope.get<AccountProfileDataSource>()
        val appInfoDataSource = scope.get<AppInfoDataSource>()
        return AuthRepository(
            authDataSource,
            accountProfileDataSource,
            appInfoDataSource,
        )
    }
}
