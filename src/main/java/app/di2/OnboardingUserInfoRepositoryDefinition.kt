/*
 * Supplies Koin with an OnboardingUserInfoRepository whose one dependency, the onboarding user
 * info data source, is looked up by type in the given scope.
 */
package app.di2

import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnboardingUserInfoRepositoryDefinition :
    (Scope, ParametersHolder) -> OnboardingUserInfoRepository {

    override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingUserInfoRepository {
        return OnboardingUserInfoRepository(
            onboardingUserInfoDataSource = p1.get()
        )
    }

}
