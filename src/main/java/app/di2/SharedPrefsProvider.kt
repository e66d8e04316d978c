package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The default SharedPreferences file that the caching data sources share. The label names the
 * call it stands for; the mode is that of the default file.
 */
object SharedPrefsProvider {
    @JvmStatic
    fun defaultSharedPreferences(label: String, context: Context, mode: Int): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun defaultPreferences(label: String, context: Context, mode: Int): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
