/*
 * Koin definition function that builds an AppConfigRemoteDataSource around the value p1.a returns
 * for AccountApi::class with two null arguments, so that AccountApi is the data source's only
 * input.
 */
package app.di2

import xt.a

import com.jalromex.sleepstories.networking.restapi.AccountApi
import com.jalromex.sleepstories.networking.restapi.AppConfigRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AppConfigRemoteDataSourceFactory : (Scope, ParametersHolder) -> AppConfigRemoteDataSource {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AppConfigRemoteDataSource =
        AppConfigRemoteDataSource(
            p1.a(AccountApi::class, null, null)
        )
}
