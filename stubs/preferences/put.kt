// Stands for the SharedPreferences helper put (a one-change androidx.core.content.edit { ... } block) under the
// invented package name preferences.
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.put(key: String, value: String?) = edit { putString(key, value) }
