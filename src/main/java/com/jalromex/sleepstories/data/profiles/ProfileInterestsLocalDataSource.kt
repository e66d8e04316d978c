/*
 * Keeps interests in memory only; the setter stores a toList copy, so later edits to a caller's
 * mutable list leave it unchanged.
 */
package com.jalromex.sleepstories.data.profiles

internal class ProfileInterestsLocalDataSource : ProfileInterestsDataSource {
    private var profileInterests: List<String> = emptyList<String>().toList()

    override fun getProfileInterests(): List<String> = profileInterests

    override fun setProfileInterests(interests: List<String>) {
        profileInterests = interests.toList()
    }
}
