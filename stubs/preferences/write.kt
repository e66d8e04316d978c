// Stands for the SharedPreferences helper write (a one-change androidx.core.content.edit { ... } block) under the
// invented package name preferences.
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.write(key: String, value: String?) = edit { putString(key, value) }
