/*
 * Koin factory that builds a LocalFeatureFlagProvider on its own private preferences file, apart
 * from the default preferences.
 */
package app.di2

import android.content.Context.MODE_PRIVATE
import com.jalromex.sleepstories.data.feature.LocalFeatureFlagProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalFeatureFlagsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The file is separate from the backend flags file, so local and backend flag keys never
     * collide.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        LocalFeatureFlagProvider(scope.androidContext().getSharedPreferences("runtime.localflags",
            MODE_PRIVATE))
}
