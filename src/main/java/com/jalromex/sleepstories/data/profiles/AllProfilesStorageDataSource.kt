/*
 * Contract for storing the last fetched all-profiles response; getResponse returns null when
 * nothing is stored.
 */
package com.jalromex.sleepstories.data.profiles

import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse

interface AllProfilesStorageDataSource {

    fun clear()

    fun getResponse(): ShortProfilesResponse?

    fun saveResponse(response: ShortProfilesResponse)

}
