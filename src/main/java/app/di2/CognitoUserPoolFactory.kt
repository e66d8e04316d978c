/*
 * Koin factory that creates a CognitoUserPool from the Android context and StoreLinks.awsRegion.
 */
package app.di2

import ui.components.StoreLinks
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CognitoUserPoolFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Each call builds a new pool object, and none of the passed parameters are used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        CognitoUserPool(scope.androidContext(),
                        StoreLinks.awsRegion
        )
}
