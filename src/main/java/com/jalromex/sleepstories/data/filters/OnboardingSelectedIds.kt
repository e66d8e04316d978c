/*
 * Mutable pair of onboarding choices, age bucket and use case, both null until chosen.
 */
package com.jalromex.sleepstories.data.filters

data class OnboardingSelectedIds (
    var selectedAgeBucketId: String? = null,
    var selectedUseCaseId: String? = null
)
