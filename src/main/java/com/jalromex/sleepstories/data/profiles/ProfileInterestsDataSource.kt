/*
 * Contract for reading and replacing a list of interest strings.
 */
package com.jalromex.sleepstories.data.profiles

interface ProfileInterestsDataSource {
    fun getProfileInterests(): List<String>
    fun setProfileInterests(interests: List<String>)
}
