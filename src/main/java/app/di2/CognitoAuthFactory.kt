/*
 * Koin definition that builds CognitoAuthDataSource around the CognitoUserPool resolved from the
 * Scope passed as the first argument.
 */
package app.di2

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.jalromex.sleepstories.networking.authapi.CognitoAuthDataSource
import org.koin.core.scope.Scope

class CognitoAuthFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = CognitoAuthDataSource((p1 as Scope).get<CognitoUserPool>())
}
