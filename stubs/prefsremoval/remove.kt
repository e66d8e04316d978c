// Stands for the SharedPreferences helper remove (a one-change androidx.core.content.edit { ... } block) under the
// invented package name prefsremoval.
package prefsremoval

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.remove(key: String) = edit { remove(key) }
