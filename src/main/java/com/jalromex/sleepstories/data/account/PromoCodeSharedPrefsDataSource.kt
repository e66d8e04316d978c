/*
 * Keeps a single promo code in SharedPreferences as Moshi JSON under one key. Storing overwrites
 * the previous value, and clearing removes the key. Reading parses the JSON back and returns null
 * when nothing is stored or the JSON cannot be parsed. The Moshi instance and adapter are built
 * lazily on first use, from a builder that buildMoshi configures.
 */
package com.jalromex.sleepstories.data.account

import android.content.SharedPreferences
import com.jalromex.sleepstories.domain.account.PromoCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import jsonconfig.buildMoshi
import prefsremoval.remove
import sharedprefs.putString
import java.io.IOException

class PromoCodeSharedPrefsDataSource(
    val prefs: SharedPreferences
) : PromoCodeDataSource {

    override fun getStoredPromoCode(): PromoCode? {
        // The null default lets a missing key return null before any parsing is attempted.
        val json = prefs.getString(CODE_REF, null) ?: return null

        return try {
            // Any IOException or JsonDataException is caught and gives null, so stored data that
            // cannot be read looks the same as no code at all.
            jsonAdapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun storePromoCode(code: PromoCode) {
        val json = jsonAdapter.toJson(code)
        prefs.putString(CODE_REF, json)
    }

    override fun clearStoredPromoCode() {
        // Removes only this key; other entries in the same preferences file are left as they are.
        prefs.remove(CODE_REF)
    }

    private val moshi: Moshi by lazy {
        createMoshi()
    }

    private val jsonAdapter: JsonAdapter<PromoCode> by lazy {
        createJsonAdapter()
    }

    private fun createJsonAdapter() = moshi.adapter(PromoCode::class.java)

    companion object {
        private const val TAG = "PromoCodeSharedPrefs"
        private const val CODE_REF = "promo_code_ref"

        @JvmStatic
        fun createMoshi(): Moshi {
            val builder = Moshi.Builder()
            return buildMoshi(builder, builder)
        }
    }
}
