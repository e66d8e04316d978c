// Stands for the SharedPreferences helper clear (a one-change androidx.core.content.edit { ... } block) under the
// invented package name settings.
package settings

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.clear(key: String) = edit { remove(key) }
