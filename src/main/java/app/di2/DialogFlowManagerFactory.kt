/*
 * Builds a DialogFlowManager from six scope-resolved dependencies, one of them the AccountManager
 * type that AccountManagerFactory constructs, so an AccountManager must be resolvable in the same
 * scope.
 */
package app.di2

import com.jalromex.sleepstories.data.DialogFlowManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DialogFlowManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Parameters passed by the caller are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            DialogFlowManager(
                    appInfoRepository = scope.get(),
                    accountManager = scope.get(),
                    dialogStateDataSource = scope.get(),
                    subscriptionPopupRepository = scope.get(),
                    featureFlagRepository = scope.get(),
                    registrationScreenConfigRepository = scope.get()
            )
}
