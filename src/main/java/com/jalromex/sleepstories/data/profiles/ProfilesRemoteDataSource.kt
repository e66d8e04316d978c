/*
 * Passes each profile call straight to ProfilesApi. Only delete and create differ: they are
 * suspend calls wrapped in runCatching, so a thrown error comes back as a failed Result instead of
 * escaping. The getters and update return whatever ProfilesApi yields.
 */
package com.jalromex.sleepstories.data.profiles

import com.jalromex.sleepstories.networking.restapi.ProfilesApi
import com.jalromex.sleepstories.networking.restapi.profile.CreateProfileRequest
import com.jalromex.sleepstories.networking.restapi.profile.UpdateProfileRequest

class ProfilesRemoteDataSource(private val profilesApi: ProfilesApi) : ProfilesDataSource {
    override fun getProfile(id: String) = profilesApi.getProfile(id)

    /**
     * This is a property getter, so each read calls getProfiles again rather than reusing one
     * result.
     */
    override val allProfiles get() = profilesApi.getProfiles()

    override fun updateSingleProfile(id: String, updateRequest: UpdateProfileRequest) =
        profilesApi.updateSingleProfile(id, updateRequest)

    override suspend fun deleteSingleProfile(id: String) =
        runCatching { profilesApi.deleteSingleProfile(id) }

    override val profileIcons get() = profilesApi.getProfileIcons()

    override suspend fun createProfile(profileRequest: CreateProfileRequest) =
        runCatching { profilesApi.createProfile(profileRequest) }
}
