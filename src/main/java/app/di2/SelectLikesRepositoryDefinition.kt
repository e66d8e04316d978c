/*
 * Assembles a SelectLikesRepository from six scope lookups, most of them other repositories rather
 * than data sources.
 */
package app.di2

import com.jalromex.sleepstories.data.onboarding.SelectLikesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectLikesRepositoryDefinition :
    (Scope, ParametersHolder) -> SelectLikesRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelectLikesRepository {
        // Resolving the onboarding, onboarding user info and edit settings repositories may run
        // their own definitions first, pulling in their dependencies before this constructor is
        // called.
        return SelectLikesRepository(
            profilesCachingRepository = p1.get(),
            avatarRepository = p1.get(),
            onboardingUserInfoRepository = p1.get(),
            onboardingRepository = p1.get(),
            editSettingsRepository = p1.get(),
            contentStorageDataSource = p1.get()
        )

    }

}
