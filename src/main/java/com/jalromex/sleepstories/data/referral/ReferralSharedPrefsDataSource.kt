/*
 * Keeps the referral code in SharedPreferences under one fixed key. Reads go straight to the
 * preferences, while writes and removals go through the SharedPreferenceWriter and
 * SharedPreferenceRemover helpers.
 */
package com.jalromex.sleepstories.data.referral

import android.content.SharedPreferences
import prefs.SharedPreferenceRemover
import storage.SharedPreferenceWriter

class ReferralSharedPrefsDataSource(private val preferences: SharedPreferences) :
    ReferralDataSource {

    /**
     * Returns null when no code has been stored or after it has been cleared.
     */
    override fun getReferralCode(): String? = preferences.getString(REFERRAL_CODE_REF, null)

    override fun updateReferralCode(code: String) {
        SharedPreferenceWriter.put(preferences, REFERRAL_CODE_REF, code)
    }

    override fun clearReferralCode() {
        SharedPreferenceRemover.remove(preferences, REFERRAL_CODE_REF)
    }

    companion object {
        private const val TAG = "ReferralSharedPrefs"
        private const val REFERRAL_CODE_REF = "referral_code_ref"
    }
}
