// Stands for the SharedPreferences helper saveBoolean (a one-change androidx.core.content.edit { ... } block) under the
// invented package name preferences.
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.saveBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }
