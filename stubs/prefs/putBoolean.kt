// Stands for the SharedPreferences helper putBoolean (a one-change androidx.core.content.edit { ... } block) under the
// invented package name prefs.
package prefs

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }
