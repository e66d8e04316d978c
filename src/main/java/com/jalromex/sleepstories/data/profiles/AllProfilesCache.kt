/*
 * Converts the response held by the storage data source into base profiles, or returns null when
 * the data source gives no response.
 */
package com.jalromex.sleepstories.data.profiles

import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import com.jalromex.sleepstories.networking.restapi.profile.toBaseProfiles

class AllProfilesCache(
    val allProfilesStorageDataSource: AllProfilesStorageDataSource
) {
    fun getAllProfiles(): List<BaseProfile>? {
        return allProfilesStorageDataSource.getResponse()?.toBaseProfiles()
    }
}
