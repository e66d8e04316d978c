/*
 * Creates a SubscriptionServiceManager whose only dependency, the app info data source, is
 * resolved from the Koin scope; the parameters holder passed to invoke is ignored.
 */
package app.di2

import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscriptionServiceManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
            SubscriptionServiceManager(
                    appInfoDataSource = scope.get()
            )
}
