/*
 * Assembles the goals screen settings (an avatar, a display name and a use-case selection config)
 * from one of two sources chosen by getSettings. When editing, it combines remote edit settings
 * with the cached profile and an avatar. During onboarding, it combines onboarding data with
 * locally stored user info and picks the config by the user's age.
 */
package com.jalromex.sleepstories.data.onboarding

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.onboarding.GoalsScreenSettings

class GoalsRepository(
    private val onboardingRepository: OnboardingRepository,
    private val editSettingsRepository: EditSettingsRepository,
    private val profilesCachingRepository: ProfilesCachingRepository,
    private val avatarRepository: AvatarRepository,
    private val onboardingUserInfoRepository: OnboardingUserInfoRepository,
) {
    /**
     * Only the edit settings fetch is required. If it fails, the Result fails. A failed profile or
     * avatar lookup only leaves name or avatar null.
     */
    private suspend fun getSettingsEdit(): Result<GoalsScreenSettings> {
        return runCatching {
            val settings = editSettingsRepository.getEditSettings().getOrThrow()
            val profile = profilesCachingRepository.getProfileSuspend().getOrNull()
            val avatar = avatarRepository.getAvatar().getOrNull()

            GoalsScreenSettings(
                avatar = avatar,
                name = profile?.firstName,
                config = settings.useCaseSelectionScreenByAgeConfig,
            )
        }
    }

    /**
     * Only the onboarding data fetch can fail the Result. The avatar is looked up by the stored
     * selected id and becomes null if that lookup fails.
     */
    private suspend fun getSettingsOnboarding(): Result<GoalsScreenSettings> {
        return runCatching {
            val onboarding = onboardingRepository.getOnboardingDataResult().getOrThrow()
            val userInfo = onboardingUserInfoRepository.userInfo
            val age = userInfo.getAge()
            // First config whose (open-ended when unset) age range contains the user's age
            val useCaseScreenByAge = onboarding.useCaseSelectionScreenByAgeConfig.firstOrNull {
                (it.ageMin ?: 0) <= age && (it.ageMax ?: Int.MAX_VALUE) >= age
            }
            // Both bounds are inclusive. For age 7 and ranges 0..5 then 6..unset, the second range
            // matches because a missing max counts as Int.MAX_VALUE. With no match the config is
            // null, but the Result still succeeds.
            val screenConfig = useCaseScreenByAge?.useCaseSelectionScreen
            val avatar = avatarRepository.getAvatar(
                id = userInfo.selectedAvatarId,
            ).getOrNull()

            GoalsScreenSettings(
                avatar = avatar,
                name = userInfo.name,
                config = screenConfig,
            )
        }
    }

    companion object {
        const val TAG = "GoalsRepository"
    }

    /**
     * The inner getOrThrow rethrows a branch's failure, so the outer Result carries that same
     * exception. The default of false selects the onboarding branch.
     */
    suspend fun getSettings(isEditing: Boolean = false): Result<GoalsScreenSettings> {
        return runCatching {
            if (isEditing) {
                getSettingsEdit().getOrThrow()
            } else {
                getSettingsOnboarding().getOrThrow()
            }
        }
    }
}
