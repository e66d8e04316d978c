/*
 * Declares storage for one cached FullProfileResponse that can be saved, read back as nullable,
 * and cleared.
 */
package com.jalromex.sleepstories.data.profiles

import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse

interface ProfilesStorageDataSource {
    fun clear()
    fun getResponse(): FullProfileResponse?
    fun saveResponse(response: FullProfileResponse)
}
