/*
 * Builds the REST token authenticator from the Cognito user pool, the app-info source and the
 * temporary-auth store.
 */
package app.di2

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.jalromex.sleepstories.data.account.TempAuthLocalDataSource
import com.jalromex.sleepstories.data.general.AppInfoDataSource
import com.jalromex.sleepstories.networking.restapi.AuthTokenAuthenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All three dependencies are resolved by type from the current scope, so each must be registered
 * there.
 */
internal val AuthTokenAuthenticatorDefinition: Scope.(parameterHolder: ParametersHolder) -> AuthTokenAuthenticator = {
    AuthTokenAuthenticator(
        get<CognitoUserPool>(),
        get<AppInfoDataSource>(),
        get<TempAuthLocalDataSource>()
    )
}
