// Stands for the SharedPreferences helper remove (a one-change androidx.core.content.edit { ... } block) as a static
// facade under the invented name preferences.PrefsHelper.
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

object PrefsHelper {
    @JvmStatic
    fun remove(prefs: SharedPreferences, key: String) = prefs.edit { remove(key) }
}
