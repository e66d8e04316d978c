// Stands for the SharedPreferences helper remove (a one-change androidx.core.content.edit { ... } block) as a static
// facade under the invented name prefs.SharedPreferenceRemover.
package prefs

import android.content.SharedPreferences
import androidx.core.content.edit

object SharedPreferenceRemover {
    @JvmStatic
    fun remove(prefs: SharedPreferences, key: String) = prefs.edit { remove(key) }
}
