/*
 * Keeps the onboarding user info as a single JSON string in SharedPreferences under one key, and
 * always reads and writes it as a whole. Each update method loads the stored value, applies a copy
 * that changes one field, and writes the full JSON back, so the other fields keep their stored
 * values. Loading falls back to OnboardingUserInfo.empty() when nothing is stored or the JSON
 * cannot be parsed. The companion functions build the same copies outside an instance.
 */
package com.jalromex.sleepstories.data.onboarding

import android.content.SharedPreferences

import com.jalromex.sleepstories.domain.onboarding.OnboardingUserInfo
import com.jalromex.sleepstories.shared.data.YearMonthAdapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.time.YearMonth

import preferences.remove
import storage.save

class OnboardingUserInfoSharedPrefsDataSource(val prefs: SharedPreferences) {

    /**
     * Moshi checks adapters in the order they are added, so YearMonthAdapter handles YearMonth
     * fields before the reflective Kotlin factory sees them.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(YearMonthAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    private val userInfoAdapter: JsonAdapter<OnboardingUserInfo> by lazy {
        moshi.adapter(OnboardingUserInfo::class.java)
    }

    /**
     * There are three fallbacks to empty: no stored string (let is skipped), a JSON literal null
     * (fromJson returns null and the elvis applies), and malformed JSON or JSON with the wrong
     * field types (the exceptions caught below).
     */
    fun load(): OnboardingUserInfo = try {
        prefs.getString(USER_INFO_ONBOARDING_REF, null)?.let {
            userInfoAdapter.fromJson(it)
        } ?: OnboardingUserInfo.empty()
    } catch (e: IOException) {
        OnboardingUserInfo.empty()
    } catch (e: JsonDataException) {
        OnboardingUserInfo.empty()
    }

    fun updateDateOfBirth(dateOfBirth: YearMonth) {
        update { copy(dateOfBirth = dateOfBirth) }
    }

    fun updateName(name: String) {
        update { copy(name = name) }
    }

    fun updateSelectedAvatarId(selectedAvatarId: String) {
        update { copy(selectedAvatarId = selectedAvatarId) }
    }

    fun clear() {
        prefs.remove(USER_INFO_ONBOARDING_REF)
    }

    /**
     * Because locationId is nullable, passing null stores a null location.
     */
    fun updateUserLocation(locationId: String?) {
        update { copy(locationId = locationId) }
    }

    fun updateSubInterestIds(interests: Map<String, List<String>>){
        update { copy(interests = interests) }
    }

    /**
     * The block has the loaded info as its receiver, so the copy(...) calls in the update methods
     * work on the freshly loaded value, which is then saved.
     */
    private fun update(block: OnboardingUserInfo.() -> OnboardingUserInfo) = save(load().block())

    private fun save(updatedOnboardingUserInfo: OnboardingUserInfo) {
        // The whole object is serialized, not just the changed field.
        val data = userInfoAdapter.toJson(updatedOnboardingUserInfo)
        prefs.save(USER_INFO_ONBOARDING_REF, data)
    }

    companion object {
        private const val USER_INFO_ONBOARDING_REF = "onboarding_user_info_ref"

        /**
         * The update that updateDateOfBirth applies: a copy of the info with the new date of
         * birth.
         */
        @JvmStatic
        fun updateWithYearMonth(dateOfBirth: YearMonth, userInfo: OnboardingUserInfo): OnboardingUserInfo =
            userInfo.copy(dateOfBirth = dateOfBirth)

        /** The adapter that userInfoAdapter's lazy makes for source. */
        @JvmStatic
        fun createUserInfoAdapter(source: OnboardingUserInfoSharedPrefsDataSource): JsonAdapter<OnboardingUserInfo> =
            source.moshi.adapter(OnboardingUserInfo::class.java)

        /** The update that updateName applies: a copy of the info with the new name. */
        @JvmStatic
        fun updateWithString(name: String, userInfo: OnboardingUserInfo): OnboardingUserInfo =
            userInfo.copy(name = name)

        /**
         * The update that updateSubInterestIds applies: a copy of the info with the new interests.
         */
        /**
         * The update that updateUserLocation applies: a copy of the info with the new location id.
         */
        @JvmStatic
        fun applyUserLocation(locationId: String, userInfo: OnboardingUserInfo): OnboardingUserInfo =
            userInfo.copy(locationId = locationId)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun applySubInterestIds(interests: Map<*, *>, userInfo: OnboardingUserInfo): OnboardingUserInfo =
            userInfo.copy(interests = interests as Map<String, List<String>>)
    }
}
