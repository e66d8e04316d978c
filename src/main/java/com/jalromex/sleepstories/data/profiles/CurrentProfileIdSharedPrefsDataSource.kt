/*
 * Stores the current profile id in SharedPreferences under a single key, not in a field like the
 * in-memory variant. getCurrentProfileId returns null until an id is set and again after clear.
 */
package com.jalromex.sleepstories.data.profiles

import android.content.SharedPreferences
import preferences.removeStringLiveData
import storage.putString

class CurrentProfileIdSharedPrefsDataSource(
    val prefs: SharedPreferences
) : CurrentProfileIdDataSource {

    companion object {
        private const val CURRENT_PROFILE_ID_KEY = "currentProfileIdKey"
    }

    override fun clear() {
        prefs.removeStringLiveData(CURRENT_PROFILE_ID_KEY)
    }

    override fun getCurrentProfileId(): String? {
        return prefs.getString(CURRENT_PROFILE_ID_KEY, null)
    }

    override fun setCurrentProfileId(id: String) {
        prefs.putString(CURRENT_PROFILE_ID_KEY, id)
    }
}
