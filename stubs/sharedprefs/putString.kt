// Stands for the SharedPreferences helper putString (a one-change androidx.core.content.edit { ... } block) under the
// invented package name sharedprefs.
package sharedprefs

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.putString(key: String, value: String?) = edit { putString(key, value) }
