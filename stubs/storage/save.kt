// Stands for the SharedPreferences helper save (a one-change androidx.core.content.edit { putString } block) under the
// invented package name storage.
package storage

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.save(key: String, value: String?) = edit { putString(key, value) }
