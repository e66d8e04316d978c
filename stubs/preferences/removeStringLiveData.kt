// Stands for the SharedPreferences helper removeStringLiveData (a one-change androidx.core.content.edit { ... } block) under the
// invented package name preferences.
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.removeStringLiveData(key: String) = edit { remove(key) }
