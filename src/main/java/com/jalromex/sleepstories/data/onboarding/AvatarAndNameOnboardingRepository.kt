/*
 * Builds the settings for the avatar and name onboarding screen by combining the avatar list with
 * screen settings. The screen settings come from the edit-settings source when editing, and from
 * onboarding data otherwise. Any failure while getting the screen settings is caught and returned
 * as a failed Result rather than thrown.
 */
package com.jalromex.sleepstories.data.onboarding

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.domain.onboarding.AvatarAndNameOnboardingScreenSettings

class AvatarAndNameOnboardingRepository(
    private val avatarRepository: AvatarRepository,
    private val onboardingRepository: OnboardingRepository,
    private val editSettingsRepository: EditSettingsRepository
) {

    suspend fun getSettings(isEditing: Boolean = false): Result<AvatarAndNameOnboardingScreenSettings> {
        return runCatching {
            AvatarAndNameOnboardingScreenSettings(
                avatarRepository.getAvatars().getOrNull() ?: emptyList(),
                if (isEditing) {
                    editSettingsRepository.getEditSettings().getOrThrow().avatarAndAgeSelectionScreen
                } else {
                    onboardingRepository.getOnboardingDataResult().getOrThrow().avatarAndAgeSelectionScreen
                }
            )
        }
    }

    companion object {
        const val TAG = "AvatarsRepository"
    }
}
