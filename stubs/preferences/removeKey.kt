// Stands for the SharedPreferences helper removeKey (a one-change androidx.core.content.edit { ... } block) under the
// invented package name preferences.
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.removeKey(key: String) = edit { remove(key) }
