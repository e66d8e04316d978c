/*
 * Builds the REST auth-token interceptor around the app-info data source.
 */
package app.di2

import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.networking.restapi.AuthTokenInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A new interceptor is made per call, and AppInfoDataSource must be resolvable in this scope.
 */
internal val AuthTokenInterceptorDefinition: Scope.(parameterHolder: ParametersHolder) -> AuthTokenInterceptor = {
    AuthTokenInterceptor(
        get<AppInfoDataSource>()
    )
}
