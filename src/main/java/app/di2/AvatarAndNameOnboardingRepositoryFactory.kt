/*
 * Assembles an AvatarAndNameOnboardingRepository from three repositories resolved out of the Koin
 * scope. It follows the same Function2 shape as the other factories in this package, so Koin can
 * call it as a definition.
 */
package app.di2

import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.filters.EditSettingsRepository
import com.jalromex.sleepstories.data.filters.OnboardingRepository
import com.jalromex.sleepstories.data.onboarding.AvatarAndNameOnboardingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AvatarAndNameOnboardingRepositoryFactory :
    Function2<Scope, ParametersHolder, AvatarAndNameOnboardingRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AvatarAndNameOnboardingRepository {
        val avatarRepository =
            scope.get<AvatarRepository>()
        val onboardingRepository =
            scope.get<OnboardingRepository>()
        val editSettingsRepository =
            scope.get<EditSettingsRepository>()
        // Arguments are positional, so this order must match the constructor's parameter order:
        // avatar, onboarding, then edit settings.
        return AvatarAndNameOnboardingRepository(
            avatarRepository,
            onboardingRepository,
            editSettingsRepository
        )
    }
}
