/*
 * Stores onboarding picks in one in-memory object; each update overwrites a field and nothing is
 * persisted.
 */
package com.jalromex.sleepstories.data.filters

class OnboardingSelectedIdsInMemoryDataSource : OnboardingSelectedIdsDataSource {

    /**
     * Every read returns this same instance, mutated in place, so holders see later updates.
     */
    override val selectedIds: OnboardingSelectedIds = OnboardingSelectedIds()

    override fun updateSelectedAgeId(id: String) {
        selectedIds.selectedAgeBucketId = id
    }

    override fun updateSelectedUseCaseId(id: String) {
        selectedIds.selectedUseCaseId = id
    }
}
