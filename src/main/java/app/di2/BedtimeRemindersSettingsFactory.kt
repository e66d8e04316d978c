/*
 * Koin factory that builds a BedtimeRemindersSettingsSharedPrefsDataSource on the app's default
 * SharedPreferences, ignoring any passed parameters.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersSettingsSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BedtimeRemindersSettingsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * It reads the Android context from the scope, so Koin must have been started with
     * androidContext.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        BedtimeRemindersSettingsSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences(
            scope.androidContext()))
}
