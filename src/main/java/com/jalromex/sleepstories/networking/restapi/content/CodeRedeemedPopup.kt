package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

data class CodeRedeemedPopup(
        @e_2(name = "storyId") val storyId: String?,
        @e_2(name = "totalReferralsNeededToUnlock") val totalReferralsNeededToUnlock: Int = 0,
        @e_2(name = "additionalReferralsNeeded") val additionalReferralsNeeded: Int = 0,
        @e_2(name = "friendName") val friendName: String?,
) {
    /**
     * Both counts default to 0, so a popup missing them counts as unlocked.
     */
    fun isUnlocked(): Boolean = additionalReferralsNeeded == 0
    fun currentNumberOfReferrals(): Int = totalReferralsNeededToUnlock - additionalReferralsNeeded
    /**
     * Whole percent before the latest referral: total 5, additional 2 gives current 3, then
     * (2*100)/5 = 40.
     */
    fun startProgression(): Int  = when {
        currentNumberOfReferrals() > 0 && totalReferralsNeededToUnlock > 0 ->
            ((currentNumberOfReferrals() -1) * 100) / totalReferralsNeededToUnlock
        else -> 0
    }
    /**
     * The same guard avoids dividing by zero; the example gives 300/5 = 60.
     */
    fun endProgression(): Int  = when {
        currentNumberOfReferrals() > 0 && totalReferralsNeededToUnlock > 0 ->
            (currentNumberOfReferrals() * 100) / totalReferralsNeededToUnlock
        else -> 0
    }
}
