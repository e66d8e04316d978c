// Stands for the SharedPreferences helper remove (a one-change androidx.core.content.edit { ... } block) as a static
// facade under the invented name app.ui.mapping.SharedPrefsHelper.
package app.ui.mapping

import android.content.SharedPreferences
import androidx.core.content.edit

object SharedPrefsHelper {
    @JvmStatic
    fun remove(prefs: SharedPreferences, key: String) = prefs.edit { remove(key) }
}
