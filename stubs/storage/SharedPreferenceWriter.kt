// Stands for the SharedPreferences helper putString (a one-change androidx.core.content.edit { ... } block) as a static
// facade under the invented name storage.SharedPreferenceWriter.
package storage

import android.content.SharedPreferences
import androidx.core.content.edit

object SharedPreferenceWriter {
    @JvmStatic
    fun put(prefs: SharedPreferences, key: String, value: String?) = prefs.edit { putString(key, value) }
}
