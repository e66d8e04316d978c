/*
 * Contract for reading, storing and clearing one optional referral code string.
 */
package com.jalromex.sleepstories.data.referral

interface ReferralDataSource {
    fun getReferralCode(): String?
    fun updateReferralCode(code: String)
    fun clearReferralCode()
}
