/*
 * Koin definition that builds AccountSettingsSharedPrefsStorageDataSource over the app's default
 * SharedPreferences.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.filters.AccountSettingsSharedPrefsStorageDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class AccountSettingsStorageFactory : Function2<Any, Any, Any?> {
    /**
     * The first argument must be a Koin Scope or the cast throws; the second argument is ignored.
     */
    override operator fun invoke(p1: Any, p2: Any): Any? = AccountSettingsSharedPrefsStorageDataSource(PreferenceManager.getDefaultSharedPreferences((p1 as Scope).androidContext()))
}
