/*
 * Derives profile views from the stored response on every read, caching nothing. profile is built
 * from userData and is null when the response or its userData is missing.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.account.ProfileInfo
import com.jalromex.sleepstories.data.model.network.ProfileResponse

class ProfileCache(
    val profileStorageDataSource: ProfileStorageDataSource
) {
    val profile: ProfileInfo?
        get() = profileStorageDataSource.response?.userData?.let {
            ProfileInfo.Companion.Builder()
                .userData(it)
                .build()
        }

    val profileResponse: ProfileResponse?
        get() = profileStorageDataSource.response
}
