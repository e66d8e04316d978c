/*
 * Local storage for a single onboarding record: read (null if absent), overwrite and clear.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.Onboarding

interface OnboardingStorageDataSource {
    fun getOnboarding(): Onboarding?
    fun saveOnboarding(onboarding: Onboarding)
    fun clear()
}
