/*
 * Builds the select-likes screen settings from one of two sources. When the user is editing, age,
 * location and avatar come from the cached profile and the current avatar, and the config comes
 * from the edit settings. During onboarding, age and avatar come from the in-progress onboarding
 * user info, and the config is picked by age bracket from the onboarding data. Both paths end in
 * the private getSettings, which adds the static-content locations and the onboarding flags.
 * Profile and avatar failures become null, while config failures fail the returned Result through
 * runCatching.
 */
package com.jalromex.sleepstories.data.onboarding

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.model.Onboarding
import com.jalromex.sleepstories.data.model.SelectLikesScreenConfig
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.domain.onboarding.SelectLikesScreenSettings
import com.jalromex.sleepstories.domain.onboarding.toLocation

class SelectLikesRepository(
    private val profilesCachingRepository: com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository,
    private val avatarRepository: AvatarRepository,
    private val onboardingUserInfoRepository: OnboardingUserInfoRepository,
    private val onboardingRepository: OnboardingRepository,
    private val editSettingsRepository: EditSettingsRepository,
    private val contentStorageDataSource: ContentStaticStorageDataSource
) {

    suspend fun getSettings(isEditing: Boolean = false): Result<SelectLikesScreenSettings> = runCatching {
        if (isEditing) {
            val profile = profilesCachingRepository.getProfileSuspend().getOrNull()
            // If there is no profile or loading fails, age becomes 0.
            val age = profile?.age ?: 0
            val avatar = avatarRepository.getAvatar().getOrNull()
            // Unlike the profile and avatar, a failure here makes the whole result fail.
            val editSettings = editSettingsRepository.getEditSettings().getOrThrow()
            // No onboarding is passed here, so both show flags are false and defaultProfileId is
            // null.
            getSettings(
                config = editSettings.selectLikesScreenByAge,
                avatar = avatar,
                age = age,
                locationId = profile?.locationId
            )
        } else {
            val userInfo = onboardingUserInfoRepository.userInfo
            val age = userInfo.getAge()
            val avatar = avatarRepository.getAvatar(userInfo.selectedAvatarId).getOrNull()
            val onboarding = onboardingRepository.getOnboardingDataResult().getOrThrow()
            // The first matching bracket wins, with a null min read as 0 and a null max as
            // Int.MAX_VALUE. For example, with age 7 and brackets [3..6], [7..null], the second
            // bracket matches. If no bracket matches, config is null.
            val configForAge = onboarding.selectLikesScreenByAge.firstOrNull {
                (it.ageMin ?: 0) <= age && (it.ageMax ?: Int.MAX_VALUE) >= age
            }
            // No locationId is passed, so it stays null in the onboarding path.
            getSettings(
                config = configForAge?.selectLikesScreen,
                avatar = avatar,
                age = age,
                onboarding = onboarding
            )
        }
    }

    /**
     * If there is no content response, the locations list is empty, and each onboarding-derived
     * flag defaults to false.
     */
    private fun getSettings(
        config: SelectLikesScreenConfig?,
        avatar: Avatar?,
        age: Int,
        locationId: String? = null,
        onboarding: Onboarding? = null,
    ): SelectLikesScreenSettings = SelectLikesScreenSettings(
        config = config,
        locations = contentStorageDataSource.getContentResponse()?.locations?.map { it.toLocation() }.orEmpty(),
        avatar = avatar,
        age = age,
        showSubscriptionScreen = onboarding?.showOnboardingSubScreen ?: false,
        showRegistrationScreen = onboarding?.showRegistrationScreen ?: false,
        defaultProfileId = onboarding?.userProfileId,
        locationId = locationId
    )

    companion object {
        const val TAG = "SelectLikesRepository"
    }
}
