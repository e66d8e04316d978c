/*
 * Koin definition that builds DialogStateSharedPrefsDataSource over the default SharedPreferences
 * of the Scope's Android context; the second argument is ignored.
 */
package app.di2

import androidx.preference.PreferenceManager
import com.jalromex.sleepstories.data.account.DialogStateSharedPrefsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class DialogStateFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = DialogStateSharedPrefsDataSource(PreferenceManager.getDefaultSharedPreferences((p1 as Scope).androidContext()))
}
