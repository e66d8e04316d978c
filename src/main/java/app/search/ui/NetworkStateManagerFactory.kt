/*
 * Koin definition that builds a NetworkStateManager from the platform connectivity service,
 * reached through the scope's Android context; the definition parameters are ignored.
 */
package app.search.ui

import android.net.ConnectivityManager
import com.jalromex.sleepstories.networking.NetworkStateManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetworkStateManagerFactory : (Scope, ParametersHolder) -> NetworkStateManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkStateManager {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val manager = scope.androidContext().getSystemService("connectivity") as ConnectivityManager
        return NetworkStateManager(manager)
    }
}
