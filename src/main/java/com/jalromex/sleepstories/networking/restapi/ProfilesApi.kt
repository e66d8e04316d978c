/*
 * Declares Retrofit calls to list, create, read, update and delete user profiles and to fetch
 * character icons. Only getProfiles and updateSingleProfile wrap the body in Response, so their
 * callers must check the status themselves; the other calls surface a non-2xx status as an error.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.networking.restapi.profile.CharacterIconResponse
import com.jalromex.sleepstories.networking.restapi.profile.CreateProfileRequest
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse
import com.jalromex.sleepstories.networking.restapi.profile.UpdateProfileRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths are relative to the Retrofit base URL; create and delete suspend, the others return Single.
 */
interface ProfilesApi {

    @GET("user-profiles")
    fun getProfiles():
        Single<Response<ShortProfilesResponse>>

    /**
     * The return type is the body itself, so a non-2xx status throws from the call.
     */
    @POST("user-profiles/new")
    suspend fun createProfile(@Body profileRequest: CreateProfileRequest): FullProfileResponse

    @PUT("user-profiles/{id}")
    fun updateSingleProfile(@Path("id") id: String, @Body updateRequest: UpdateProfileRequest):
        Single<Response<FullProfileResponse>>

    @DELETE("user-profiles/{id}")
    suspend fun deleteSingleProfile(@Path("id") id: String):
        NetworkResponse

    @GET("user-profiles/{id}")
    fun getProfile(@Path("id") id: String):
        Single<FullProfileResponse>

    /**
     * The body is parsed straight into a list, so an empty JSON array yields an empty list.
     */
    @GET("user-profiles/icons")
    fun getProfileIcons():
        Single<List<CharacterIconResponse>>
}
