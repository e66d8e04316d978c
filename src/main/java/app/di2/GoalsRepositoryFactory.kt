/*
 * Builds a GoalsRepository from five repositories taken from the Koin scope: onboarding, edit
 * settings, profile caching, avatar and onboarding user info. Several of these are also
 * dependencies of AvatarRepository, so one request can resolve the same types more than once.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.onboarding.GoalsRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GoalsRepositoryFactory : Function2<Scope, ParametersHolder, GoalsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GoalsRepository {
        val onboardingRepository = scope.get<OnboardingRepository>()
        val editSettingsRepository = scope.get<EditSettingsRepository>()
        val profilesCachingRepository = scope.get<ProfilesCachingRepository>()
        // If AvatarRepository comes from AvatarRepositoryFactory, resolving it also resolves
        // ProfilesCachingRepository and OnboardingUserInfoRepository inside that factory.
        val avatarRepository = scope.get<AvatarRepository>()
        val onboardingUserInfoRepository = scope.get<OnboardingUserInfoRepository>()
        // The five arguments are positional and must keep the constructor's order.
        return GoalsRepository(
            onboardingRepository,
            editSettingsRepository,
            profilesCachingRepository,
            avatarRepository,
            onboardingUserInfoRepository
        )
    }
}
