/*
 * Keeps the current profile id in an in-memory source and mirrors it to a shared-preferences
 * source, writing prefs only when the id differs from the persisted one. Reads come only from the
 * in-memory source.
 */
package com.jalromex.sleepstories.data.profiles

class CurrentProfileRepository(
    private val currentProfileInMemoryInMemoryDataSource: CurrentProfileIdInMemoryDataSource,
    private val currentProfileIdSharedPrefsDataSource: CurrentProfileIdSharedPrefsDataSource
) {

    /**
     * Reflects only the most recent setCurrentProfileId call; clear does not reset it.
     */
    private var profileChanged = false
    fun hasProfileIdChanged(): Boolean {
        return profileChanged
    }

    fun clear() {
        currentProfileInMemoryInMemoryDataSource.clear()
        currentProfileIdSharedPrefsDataSource.clear()
    }


    fun setCurrentProfileId(profileId: String) {
        // Read before writing so the comparison uses the old value. With "a" persisted, setting
        // "a" leaves prefs untouched and the flag false; setting "b" writes prefs and sets it
        // true.
        val existingId = currentProfileIdSharedPrefsDataSource.getCurrentProfileId()
        currentProfileInMemoryInMemoryDataSource.setCurrentProfileId(profileId)
        profileChanged = if (existingId != profileId) {
            currentProfileIdSharedPrefsDataSource.setCurrentProfileId(profileId)
            true
        } else false
    }

    fun getCurrentProfileId(): String? {
        return currentProfileInMemoryInMemoryDataSource.getCurrentProfileId()
    }

}
