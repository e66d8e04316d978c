// Stands for the same SharedPreferences helper as storage.PrefsWriter (putString: a one-change
// androidx.core.content.edit { ... } block) under the invented name storage.SharedPrefsUtil.
package storage

typealias SharedPrefsUtil = PrefsWriter
