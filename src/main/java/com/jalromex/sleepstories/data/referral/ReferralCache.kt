/*
 * Holds referral data that may be absent, together with the account and last-played data sources,
 * and gives a non-null view of that data.
 */
package com.jalromex.sleepstories.data.referral

import com.jalromex.sleepstories.data.LastPlayedDataSource
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.model.ReferralData

data class ReferralCache(
    private val referralData: ReferralData?,
    val accountDataSource: AccountDataSource,
    val lastPlayedDataSource: LastPlayedDataSource
) {

    /**
     * False when no referral data is held, so a missing value reads as not eligible.
     */
    val isEligible: Boolean
        get() = referralData?.isEligible ?: false

    // Falls back to an all-defaults ReferralData when nothing is cached
    fun getReferralData(): ReferralData {
        return referralData ?: ReferralData()
    }
}
