/*
 * Wraps a shared-preferences data source for the user info gathered during onboarding. Each method
 * forwards directly to that source, and the class keeps no state of its own.
 */
package com.jalromex.sleepstories.data.onboarding

import com.jalromex.sleepstories.domain.onboarding.OnboardingUserInfo
import java.time.YearMonth

class OnboardingUserInfoRepository(private val onboardingUserInfoDataSource: OnboardingUserInfoSharedPrefsDataSource) {
    fun clear() {
        onboardingUserInfoDataSource.clear()
    }

    /**
     * Calls load() on every access, so readers such as GoalsRepository see the values written by
     * the latest update calls.
     */
    val userInfo: OnboardingUserInfo
        get() = onboardingUserInfoDataSource.load()

    fun updateDateOfBirth(dateOfBirth: YearMonth) {
        onboardingUserInfoDataSource.updateDateOfBirth(dateOfBirth)
    }

    fun updateName(name: String) {
        onboardingUserInfoDataSource.updateName(name)
    }

    fun updateSelectedAvatarId(selectedAvatarId: String) {
        onboardingUserInfoDataSource.updateSelectedAvatarId(selectedAvatarId)
    }

    fun updateSubInterestIds(interests: Map<String, List<String>>) {
        onboardingUserInfoDataSource.updateSubInterestIds(interests)
    }

    fun updateUserLocation(locationId: String?) {
        onboardingUserInfoDataSource.updateUserLocation(locationId)
    }
}
