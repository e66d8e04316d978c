/*
 * A single referral-load callback with an empty default body, so overriding it is optional.
 */
package com.jalromex.sleepstories.data.referral

interface OnReferralReloadedListener {
    fun onReferralLoadSuccess() {}
}
