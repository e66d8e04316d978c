/*
 * Contract for reading, saving and clearing the stored onboarding A/B group; a read with nothing
 * stored returns null.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.domain.onboarding.OnboardingABGroup

interface OnboardingAssignedABGroupStorageDataSource {
    fun getABGroup(): OnboardingABGroup?
    fun saveABGroup(onboardingABGroup: OnboardingABGroup)
    fun clear()
}
