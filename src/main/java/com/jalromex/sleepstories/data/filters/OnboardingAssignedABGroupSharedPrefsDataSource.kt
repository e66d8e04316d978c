/*
 * Stores the assigned OnboardingABGroup in SharedPreferences as a Moshi JSON string under one key,
 * so the assignment survives restarts. Writes and removals go through the androidx edit block,
 * which applies changes asynchronously by default. Reading parses the string back and yields null
 * when the key is absent or the text fails to parse.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.domain.onboarding.OnboardingABGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class OnboardingAssignedABGroupSharedPrefsDataSource (val prefs: SharedPreferences):
    OnboardingAssignedABGroupStorageDataSource{

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private val jsonAdapter: JsonAdapter<OnboardingABGroup> by lazy {
        moshi.adapter(OnboardingABGroup::class.java)
    }

    override fun getABGroup(): OnboardingABGroup? {
        return prefs.getString(ONBOARDING_ASSIGNED_AB_KEY, null)?.let { content ->
            try {
                // Parse failures from malformed JSON or mismatched types are caught below and
                // treated as no stored group.
                jsonAdapter.fromJson(content)
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
        }
    }

    override fun saveABGroup(onboardingABGroup: OnboardingABGroup) {
        val content = jsonAdapter.toJson(onboardingABGroup)
        prefs.edit {
            putString(ONBOARDING_ASSIGNED_AB_KEY, content)
        }
    }

    override fun clear() {
        prefs.edit {
            remove(ONBOARDING_ASSIGNED_AB_KEY)
        }
    }

    /**
     * Declared last but initialized during construction, so it is set before any method can read
     * it.
     */
    private val ONBOARDING_ASSIGNED_AB_KEY = "savedOnboarding_assigned_ab_group_key"

}
