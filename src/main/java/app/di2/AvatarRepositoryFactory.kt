/*
 * Resolves the content, onboarding user info and profile caching repositories from the Koin scope
 * and hands them, in that order, to a new AvatarRepository.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.content.ContentStaticRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AvatarRepositoryFactory : Function2<Scope, ParametersHolder, AvatarRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AvatarRepository {
        // If ContentStaticRepository is registered through ContentStaticRepositoryFactory, this
        // lookup first runs that factory's seven resolutions.
        val contentStaticRepository = scope.get<ContentStaticRepository>()
        val onboardingUserInfoRepository = scope.get<OnboardingUserInfoRepository>()
        val profilesCachingRepository = scope.get<ProfilesCachingRepository>()
        return AvatarRepository(
            contentStaticRepository,
            onboardingUserInfoRepository,
            profilesCachingRepository
        )
    }
}
