/*
 * Persists referral state in SharedPreferences: the referral data as Moshi JSON under one key, the
 * redeemed code, and two booleans that decide whether the subscribe screen is shown. The JSON is
 * parsed again on each read, giving null when the key is absent or parsing fails, and
 * isEligibleToReferFriends builds on that read. Writes use apply(), so later reads on the same
 * preferences see them at once while the disk write happens asynchronously.
 */
package com.jalromex.sleepstories.data.referral

import android.content.SharedPreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.jalromex.sleepstories.data.model.ReferralData

import java.io.IOException

import timber.log.Timber

class ReferralRedemptionSharedPrefsDataSource(private val preferences: SharedPreferences) :
    ReferralRedemptionDataSource {
    /**
     * False both when no referral data is stored and when the stored JSON cannot be parsed.
     */
    override fun isEligibleToReferFriends(): Boolean {
        val referralData = getReferralData()
        return referralData?.isEligible ?: false
    }

    /**
     * IO, data and cast failures are logged and swallowed, so corrupt JSON yields null just like a
     * missing key.
     */
    override fun getReferralData(): ReferralData? {
        val asJson = preferences.getString(REFERRALS_REF, null)
        var result: ReferralData? = null
        if (asJson != null) {
            val moshi = moshi
            val adapter: JsonAdapter<ReferralData> = moshi.adapter(
                ReferralData::class.java
            )
            try {
                result = adapter.fromJson(asJson)
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.tag(TAG).e("Failed to parse data %s", e.message)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                Timber.tag(TAG).e("Failed to parse data %s", e.message)
            } catch (e: ClassCastException) {
                e.printStackTrace()
                Timber.tag(TAG).e("Failed to parse data %s", e.message)
            }
        }
        return result
    }

    override fun updateReferralData(referralData: ReferralData?) {
        val moshi = moshi
        val adapter: JsonAdapter<ReferralData> = moshi.adapter(
            ReferralData::class.java
        )
        val json = adapter.toJson(referralData)
        preferences.edit().putString(REFERRALS_REF, json).apply()
    }

    /**
     * Passing null removes the key, because SharedPreferences treats putString with null as a
     * removal.
     */
    override fun saveUsedReferralCode(referralCode: String?) {
        preferences.edit().putString(REFERRALS_REDEEMED_CODE, referralCode).apply()
    }

    override fun getUsedReferralCode(): String? {
        return preferences.getString(REFERRALS_REDEEMED_CODE, null)
    }

    override fun clearUsedReferralCode() {
        preferences.edit().remove(REFERRALS_REDEEMED_CODE).apply()
    }

    override fun setHasSeenRedeemReferralScreen() {
        preferences.edit().putBoolean(SHOULD_SHOW_SUBSCRIBE_SCREEN, false).apply()
    }

    override fun setUsedRedeemReferralDeeplink() {
        preferences.edit().putBoolean(USED_REDEEM_REFERRAL_DEEPLINK, true).apply()
    }

    /**
     * Returns true only when the redeem deeplink was used and the screen has not yet been marked
     * as seen, because the seen flag defaults to true when unset. For example: deeplink used and
     * screen never seen gives true, a later setHasSeenRedeemReferralScreen gives false, and no
     * deeplink gives false whatever the other flag holds.
     */
    override fun shouldShowSubscribeScreen(): Boolean {
        val clickedReferralLink = preferences.getBoolean(USED_REDEEM_REFERRAL_DEEPLINK, false)
        if (!clickedReferralLink) {
            return false
        }
        return preferences.getBoolean(SHOULD_SHOW_SUBSCRIBE_SCREEN, true)
    }

    /**
     * Removes all four keys, each in its own edit. Afterwards getReferralData and
     * getUsedReferralCode return null and shouldShowSubscribeScreen returns false.
     */
    override fun clearAllReferralData() {
        preferences.edit().remove(REFERRALS_REF).apply()
        preferences.edit().remove(REFERRALS_REDEEMED_CODE).apply()
        preferences.edit().remove(SHOULD_SHOW_SUBSCRIBE_SCREEN).apply()
        preferences.edit().remove(USED_REDEEM_REFERRAL_DEEPLINK).apply()
    }

    /**
     * Builds a new Moshi instance on every access. KotlinJsonAdapterFactory lets it create
     * reflection-based adapters for Kotlin classes such as ReferralData.
     */
    private val moshi: Moshi
        private get() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    companion object {
        private const val TAG = "ReferralSharedPrefs"
        private const val REFERRALS_REF = "referral_ref"
        private const val REFERRALS_REDEEMED_CODE = "referral_code_ref"
        private const val SHOULD_SHOW_SUBSCRIBE_SCREEN = "should_show_subscribe_screen_referral_key"
        private const val USED_REDEEM_REFERRAL_DEEPLINK = "used_redeem_referral_link_key"
    }
}
