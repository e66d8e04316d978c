/*
 * Popup data for a redeemed code, with methods that derive referral progress from two counts. The
 * current count is the total minus the number still needed, and progress runs from one referral
 * below the current count up to it.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class CodeRedeemedPopup(
        @Json(name = "storyId") val storyId: String?,
        @Json(name = "totalReferralsNeededToUnlock") val totalReferralsNeededToUnlock: Int = 0,
        @Json(name = "additionalReferralsNeeded") val additionalReferralsNeeded: Int = 0,
        @Json(name = "friendName") val friendName: String?,
) {
    /**
     * With both counts at their default of 0, this reports unlocked.
     */
    fun isUnlocked(): Boolean = additionalReferralsNeeded == 0
    fun currentNumberOfReferrals(): Int = totalReferralsNeededToUnlock - additionalReferralsNeeded
    /**
     * With a total of 5 and 2 still needed, current is 3, so start is 200/5 = 40 and end is 300/5
     * = 60; integer division truncates.
     */
    fun startProgression(): Int  = when {
        currentNumberOfReferrals() > 0 && totalReferralsNeededToUnlock > 0 ->
            ((currentNumberOfReferrals() -1) * 100) / totalReferralsNeededToUnlock
        else -> 0
    }
    fun endProgression(): Int  = when {
        currentNumberOfReferrals() > 0 && totalReferralsNeededToUnlock > 0 ->
            (currentNumberOfReferrals() * 100) / totalReferralsNeededToUnlock
        else -> 0
    }
}
