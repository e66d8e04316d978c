// Stands for the SharedPreferences helper putString (a one-change androidx.core.content.edit { ... } block) as a static
// facade under the invented name storage.PrefsWriter.
package storage

import android.content.SharedPreferences
import androidx.core.content.edit

object PrefsWriter {
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) = prefs.edit { putString(key, value) }
}
