/*
 * Contract for storing, reading and clearing the single saved profile response.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.network.ProfileResponse

interface ProfileStorageDataSource {

    fun saveResponse(response: ProfileResponse)

    fun getResponse(): ProfileResponse?

    fun clear()

}
