/*
 * Supplies the registration screen with its content and its show flags. loadConfig fetches the
 * popup screens from the content data source on the IO dispatcher and maps them to a
 * RegistrationScreenConfig wrapped in a Resource. getAvatar reads the avatar only after the
 * static-content cache reports true. The remaining four methods pass the app-flow and onboarding
 * flags straight through to the trigger data source. No method lets an exception escape: failures
 * become null or a ContentError.
 */
package com.jalromex.sleepstories.data.account.signup

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.content.ContentStaticStorageDataSource
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.domain.account.RegistrationScreenConfig
import com.jalromex.sleepstories.domain.account.toRegistrationScreenConfig
import com.jalromex.sleepstories.domain.onboarding.Avatar
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.components.Resource

class RegistrationScreenConfigRepository(
    private val contentDataSource: ContentDataSource,
    private val registrationScreenTriggerDataSource: RegistrationScreenTriggerDataSource,
    private val staticRepository: ContentStaticRepository,
    private val contentStorageDataSource: ContentStaticStorageDataSource,
    private val onboardingUserInfoRepository: OnboardingUserInfoRepository,
    private val profilesCachingRepository: ProfilesCachingRepository,
    private val avatarRepository: AvatarRepository
) {
    /**
     * Returns null if static content is not cached, if the avatar lookup yields nothing, or if any
     * step throws.
     */
    suspend fun getAvatar(): Avatar? {
        return try {
            // The tag set here applies only to the next Timber call.
            Timber.tag(TAG)
            Timber.d("calling getContentCache")
            val isCached = staticRepository.contentCache.await()
            if (isCached) {
                val avatarGetter = avatarRepository.getAvatar()

                avatarGetter.getOrNull()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs both the network call and the mapping on Dispatchers.IO, so callers may invoke it from
     * the main thread.
     */
    suspend fun loadConfig(): Resource<RegistrationScreenConfig> =
        withContext(Dispatchers.IO) {
            try {
                val loadConfigRemoteResult = contentDataSource.getPopupScreens()
                val mappedResult = loadConfigRemoteResult.toRegistrationScreenConfig()

                Resource.Success(mappedResult, null, null)
            } catch (e: Exception) {
                // Exceptions from the fetch and from the mapping both end up here, with a fallback
                // text when the exception has no message.
                Resource.ContentError(e.message ?: "unknown error")
            }
        }

    fun showDuringAppFlow(): Boolean {
        return registrationScreenTriggerDataSource.shouldShowRegDuringAppFlowTrigger()
    }

    fun showDuringOnboarding(): Boolean {
        return registrationScreenTriggerDataSource.shouldShowRegDuringOnboardingTrigger()
    }

    fun updateAppFlowTrigger(trigger: Boolean?) {
        // A null trigger leaves the stored app-flow flag unchanged rather than clearing it.
        if (trigger == null) {
            return
        }
        return registrationScreenTriggerDataSource.updateRegDuringAppFlowTrigger(
            shouldShow = trigger
        )
    }

    fun updateOnboardingTrigger(trigger: Boolean) {
        return registrationScreenTriggerDataSource.updateRegDuringOnboardingTrigger(
            shouldShow = trigger
        )
    }

    companion object {
        const val TAG = "RegScreenConfigRepository"
    }
}
