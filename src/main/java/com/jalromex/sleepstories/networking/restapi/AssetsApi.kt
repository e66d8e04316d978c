/*
 * Declares Retrofit downloads of an archive at a URL the caller supplies, either as an RxJava
 * Observable or as a suspend call.
 */
package com.jalromex.sleepstories.networking.restapi

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AssetsApi {

    @Streaming
    @GET
    fun getArchive(@Url fileUrl: String): Observable<ResponseBody>

    /**
     * Returning Response keeps the HTTP status visible to the caller.
     */
    @Streaming
    @GET
    suspend fun getArchiveSuspended(@Url fileUrl: String): Response<ResponseBody>
}
