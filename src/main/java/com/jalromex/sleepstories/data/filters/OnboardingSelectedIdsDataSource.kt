/*
 * Contract for recording the onboarding age and use-case picks and reading them back.
 */
package com.jalromex.sleepstories.data.filters

interface OnboardingSelectedIdsDataSource {
    fun updateSelectedAgeId(id: String)
    fun updateSelectedUseCaseId(id: String)

    val selectedIds: OnboardingSelectedIds
}
