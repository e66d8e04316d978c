/*
 * Read-only access to a ReferralDataSource that exposes only the code lookup.
 */
package com.jalromex.sleepstories.data.referral

class ReferralRepository(private val referralDataSource: ReferralDataSource) {
    fun getReferralCode() = referralDataSource.getReferralCode()
}
