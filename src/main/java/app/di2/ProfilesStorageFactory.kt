/*
 * Koin definition that builds ProfilesStorageSharedPrefsDataSource over the default
 * SharedPreferences of the Scope's Android context; the second argument is unused.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.profiles.ProfilesStorageSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class ProfilesStorageFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = ProfilesStorageSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences((p1 as Scope).androidContext()))
}
