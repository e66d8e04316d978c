// Stands for the SharedPreferences helper saveString (a one-change androidx.core.content.edit { ... } block) under the
// invented package name storage.
package storage

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.saveString(key: String, value: String?) = edit { putString(key, value) }
