// Stands for the SharedPreferences helper set (prefs[key] = value, a one-change androidx.core.content.edit { putString }
// block) under the invented package name storage.
package storage

import android.content.SharedPreferences
import androidx.core.content.edit

operator fun SharedPreferences.set(key: String, value: String?) = edit { putString(key, value) }
