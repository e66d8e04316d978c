/*
 * Contract for profile operations: listing short profiles, fetching or updating one profile by id,
 * creating and deleting profiles, and listing character icons. Listing and update return Retrofit
 * Responses carrying status and body; fetch and icons emit bodies directly; create and delete are
 * suspend functions that return a Result instead of a Single.
 */
package com.jalromex.sleepstories.data.profiles

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.profile.CharacterIconResponse
import com.jalromex.sleepstories.networking.restapi.profile.CreateProfileRequest
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse
import com.jalromex.sleepstories.networking.restapi.profile.UpdateProfileRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

public interface ProfilesDataSource {

    val allProfiles: Single<Response<ShortProfilesResponse>>
    suspend fun createProfile(profileRequest: CreateProfileRequest): Result<FullProfileResponse>
    val profileIcons: Single<List<CharacterIconResponse>>
    fun getProfile(id: String): Single<FullProfileResponse>
    fun updateSingleProfile(
        id: String,
        updateRequest: UpdateProfileRequest
    ): Single<Response<FullProfileResponse>>

    suspend fun deleteSingleProfile(id: String): Result<NetworkResponse>
}
