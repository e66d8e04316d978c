/*
 * Koin factory that builds a ProfileIconsCacheDataSource on the app's default SharedPreferences,
 * ignoring the passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.ProfileIconsCacheDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileIconsCacheFactory : (Scope, ParametersHolder) -> Any {
    /**
     * It shares the default preferences file with the other prefs data sources here, so keys must
     * not collide.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ProfileIconsCacheDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
