/*
 * Passes interest reads and writes straight to the injected data source, with no caching, copying
 * or validation of its own.
 */
package com.jalromex.sleepstories.data.profiles

class ProfileInterestsRepository(
    private val profileInterestsDataSource: ProfileInterestsDataSource
) {
    fun getProfileInterests(): List<String> =
        profileInterestsDataSource.getProfileInterests()

    fun setProfileInterests(interests: List<String>) =
        profileInterestsDataSource.setProfileInterests(interests)
}
