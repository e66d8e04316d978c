/*
 * Turns results from the profile data source into domain models and tracks which profile is
 * current. The in-memory current id drives getCurrentProfileResponse, getCurrentProfile and
 * deleteCurrentProfile, which fail with NullActiveProfileException until setCurrentProfile has
 * stored an id. isCurrentProfileSet simply reports false in that case. Rx Single results are
 * reshaped with SingleMap, while create and delete return Kotlin Result values from suspend calls.
 */
package com.jalromex.sleepstories.data.profiles

import io.reactivex.rxjava3.internal.operators.single.SingleMap
import com.jalromex.sleepstories.data.model.profiles.CharacterIcon
import com.jalromex.sleepstories.data.model.profiles.Profile
import com.jalromex.sleepstories.networking.restapi.profile.CreateProfileRequest
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse
import com.jalromex.sleepstories.networking.restapi.profile.UpdateProfileRequest
import com.jalromex.sleepstories.networking.restapi.profile.toCharacterIcon
import com.jalromex.sleepstories.networking.restapi.profile.toProfile
import ui.components.ApiErrorMapper
import ui.components.Resource
import api.errors.NullActiveProfileException
import io.reactivex.rxjava3.core.Single

class ProfilesRepository(
    private val profilesDataSource: ProfilesDataSource,
    private val currentProfileIdInMemoryDataSource: CurrentProfileIdInMemoryDataSource
) {
    /**
     * With no current id no request is made, and the returned Single fails with
     * NullActiveProfileException instead.
     */
    fun getCurrentProfileResponse(): Single<FullProfileResponse> =
        currentProfileIdInMemoryDataSource.getCurrentProfileId()
            ?.let(::getProfileResponse)
            ?: Single.error(NullActiveProfileException())

    private fun getProfileResponse(id: String) = profilesDataSource.getProfile(id)

    /**
     * SingleMap applies toProfile to the success value, and an error from getProfile passes
     * through unmapped.
     */
    fun getProfile(id: String): Single<Profile> =
        SingleMap(profilesDataSource.getProfile(id), FullProfileResponse::toProfile)

    fun getCurrentProfile(): Single<Profile> =
        currentProfileIdInMemoryDataSource.getCurrentProfileId()
            ?.let(::getProfile)
            ?: Single.error(NullActiveProfileException())

    /**
     * Icons whose toCharacterIcon yields null are dropped, so the list can be shorter than the
     * response.
     */
    fun getProfileIcons(): Single<List<CharacterIcon>> =
        SingleMap(profilesDataSource.profileIcons) { response ->
            response.mapNotNull { it.toCharacterIcon() }
        }

    fun getBaseProfiles(): Single<ShortProfilesResponse> =
        SingleMap(profilesDataSource.allProfiles) { response ->
            response.body()!!
        }

    fun isCurrentProfileSet(): Boolean = currentProfileIdInMemoryDataSource.getCurrentProfileId() != null

    fun setCurrentProfile(id: String) =
        currentProfileIdInMemoryDataSource.setCurrentProfileId(id)

    // A missing body or error message results in an empty error message
    fun updateProfile(
        id: String,
        updateRequest: UpdateProfileRequest
    ): Single<Resource<Profile>> =
        SingleMap(profilesDataSource.updateSingleProfile(id, updateRequest)) { response ->
            when {
                // The body is read only for a successful status; otherwise the error body is
                // parsed for a message.
                response.isSuccessful -> {
                    val body = response.body()
                    when {
                        body != null -> {
                            val profile = body.toProfile()
                            Resource.Success(data = profile)
                        }
                        else -> {
                            Resource.ContentError(
                                message = "",
                            )
                        }
                    }
                }
                else -> {
                    // The error body is handed to ApiErrorMapper.map as it is, and only the
                    // message of the mapped error is kept for the ContentError.
                    val failureMessage = response.errorBody().let(ApiErrorMapper::map).message
                    Resource.ContentError(
                        message = failureMessage.orEmpty(),
                    )
                }
            }
        }

    /**
     * getOrThrow rethrows the data source's failure inside runCatching, so the caller gets one
     * flat Result rather than a Result nested in another.
     */
    suspend fun createProfile(createRequest: CreateProfileRequest) =
        runCatching { profilesDataSource.createProfile(createRequest).getOrThrow() }

    /**
     * With no current id the delete request is skipped and a failed Result holding
     * NullActiveProfileException is returned. The stored id is not cleared after a successful
     * delete.
     */
    suspend fun deleteCurrentProfile() =
        currentProfileIdInMemoryDataSource.getCurrentProfileId()
            ?.let { profileId -> deleteProfile(profileId) }
            ?: runCatching { throw NullActiveProfileException() }

    // A failure from the delete call itself is passed on to the caller
    suspend fun deleteProfile(id: String): Result<Unit> =
        runCatching { profilesDataSource.deleteSingleProfile(id).getOrThrow() }
}
