package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * Unlike CodeRedeemedPopup, these counts have no default values.
 */
data class BonusProgressResponse(
        @e_2(name = "totalReferralsNeededToUnlock") val totalReferralsNeededToUnlock: Int,
        @e_2(name = "additionalReferralsNeeded") val additionalReferralsNeeded: Int,
        @e_2(name = "isUnlocking") val isUnlocking: Boolean,
)
