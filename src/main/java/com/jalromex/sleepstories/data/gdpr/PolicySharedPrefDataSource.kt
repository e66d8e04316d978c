/*
 * Keeps the consent dialog state as a Moshi JSON string under a single SharedPreferences key. The
 * Moshi instance and its adapter are built lazily on the first read or write. A read falls back to
 * WAITING when the key is missing, when the JSON decodes to null, or when parsing throws, so
 * callers always receive a state.
 */
package com.jalromex.sleepstories.data.gdpr

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.model.GDPRDialogState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import analytics.TransformHelper
import timber.log.Timber
import storage.SharedPrefsUtil
import java.io.IOException

class PolicySharedPrefDataSource(private val prefs: SharedPreferences) : PolicyDataSource {

    private val moshi: Moshi by lazy {
        val builder = Moshi.Builder()
        TransformHelper.buildMoshi(builder, builder)
    }

    private val jsonAdapter: JsonAdapter<GDPRDialogState> by lazy {
        moshi.adapter(
            GDPRDialogState::class.java
        )
    }

    override fun getPolicyState(): GDPRDialogState {
        // A null default separates a value that was never saved from one that was.
        val policyStateString = prefs.getString(POLICY_REF, null)
        if (policyStateString != null) {
            try {
                val policyState = jsonAdapter.fromJson(policyStateString)
                // A stored JSON null literal decodes to null and is read as WAITING.
                return policyState ?: GDPRDialogState.WAITING
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.Forest.let {
                    it.tag(TAG)
                    it.d("Failed to parse privacy policy settings %s", e.message)
                }
            } catch (e: JsonDataException) {
                e.printStackTrace()
                Timber.Forest.let {
                    it.tag(TAG)
                    it.d("Failed to parse privacy policy settings %s", e.message)
                }
            }
        }

        return GDPRDialogState.WAITING
    }

    override fun savePolicyState(policyState: GDPRDialogState) {
        // Writes the enum in the same JSON form that getPolicyState decodes with this adapter.
        val json = jsonAdapter.toJson(policyState)
        SharedPrefsUtil.putString(prefs, POLICY_REF, json)
    }

    companion object {
        private const val TAG = "PolicySPrefDataSource"
        private const val POLICY_REF = "policy_data"
    }
}
