/*
 * Contract for storing referral state: the referral data, the code the user redeemed, and the
 * flags that shouldShowSubscribeScreen reads.
 */
package com.jalromex.sleepstories.data.referral

import com.jalromex.sleepstories.data.model.ReferralData

interface ReferralRedemptionDataSource {
    fun isEligibleToReferFriends(): Boolean

    fun getReferralData(): ReferralData?

    fun updateReferralData(referralData: ReferralData?)

    fun saveUsedReferralCode(referralCode: String?)

    fun getUsedReferralCode(): String?

    fun clearUsedReferralCode()

    fun setHasSeenRedeemReferralScreen()

    fun setUsedRedeemReferralDeeplink()

    fun shouldShowSubscribeScreen(): Boolean

    fun clearAllReferralData()
}
