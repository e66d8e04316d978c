package app.di2

import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.networking.restapi.AuthTokenInterceptor
import tt.ParametersHolder
import xt.Scope

/**
 * It depends only on AppInfoDataSource, resolved by interface type from the scope.
 */
internal val AuthTokenInterceptorDefinition: Scope.(parameterHolder: ParametersHolder) -> AuthTokenInterceptor = {
    AuthTokenInterceptor(
        get<AppInfoDataSource>()
    )
}
