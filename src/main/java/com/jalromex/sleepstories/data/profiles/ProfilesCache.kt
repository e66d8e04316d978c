/*
 * Converts the stored profile response into a Profile on each call, returning null when storage
 * holds no response.
 */
package com.jalromex.sleepstories.data.profiles

import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.networking.restapi.profile.toProfile

class ProfilesCache(val profileStorageDataSource: ProfilesStorageDataSource) {

    fun getProfile(): Profile? {
        return profileStorageDataSource.getResponse()?.toProfile()
    }
}
