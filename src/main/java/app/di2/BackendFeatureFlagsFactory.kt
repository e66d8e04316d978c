/*
 * Koin factory that builds a BackendFeatureFlagProvider on its own private preferences file, kept
 * apart from the default preferences.
 */
package app.di2

import android.content.Context.MODE_PRIVATE
import com.jalromex.sleepstories.data.feature.BackendFeatureFlagProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BackendFeatureFlagsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * MODE_PRIVATE limits the file to this app. The local flags use a separate file, so the two
     * flag sets never share keys.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        BackendFeatureFlagProvider(scope.androidContext().getSharedPreferences("runtime.remoteflags",
            MODE_PRIVATE))
}
