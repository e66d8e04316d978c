/*
 * Resolves avatars from the static content catalogue. getAvatar() takes the avatar id chosen
 * during onboarding, falls back to the cached profile's avatar id, then looks that id up in the
 * catalogue's avatar list.
 */
package com.jalromex.sleepstories.data.account

import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.onboarding.Avatar

class AvatarRepository(
    private val contentStaticRepository: ContentStaticRepository,
    private val onboardingUserInfoRepository: OnboardingUserInfoRepository,
    private val profilesCachingRepository: ProfilesCachingRepository
) {

    suspend fun getAvatar(): Result<Avatar?> = runCatching {
        var avatarId: String? = onboardingUserInfoRepository.userInfo.selectedAvatarId

        if (avatarId == null) {
            // as fallback, use the cached profile's avatar
            val profile = profilesCachingRepository.getProfileSuspend().getOrNull()
            avatarId = profile?.avatarId
        }

        // getOrNull turns a failed catalogue load into a null avatar inside a successful Result,
        // so callers see no error.
        contentStaticRepository.getAvatars().getOrNull()?.find { it.id == avatarId }
    }

    suspend fun getAvatar(id: String?): Result<Avatar?> = runCatching {
        contentStaticRepository.getAvatars().getOrNull()?.find { it.id == id }
    }

    /**
     * Unlike the two lookups, this passes a catalogue failure through unchanged.
     */
    suspend fun getAvatars(): Result<List<Avatar>> = contentStaticRepository.getAvatars()
}
