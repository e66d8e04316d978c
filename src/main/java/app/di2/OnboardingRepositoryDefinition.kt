/*
 * Builds an OnboardingRepository for Koin from six scope lookups that mix data sources with the
 * account and feature flag repositories.
 */
package app.di2

import com.jalromex.sleepstories.data.filters.OnboardingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnboardingRepositoryDefinition :
    (Scope, ParametersHolder) -> OnboardingRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): OnboardingRepository {
        // Both repository arguments are resolved through whatever definitions the scope holds for
        // their types, and p2 is never read.
        return OnboardingRepository(
            accountDataSource = p1.get(),
            accountRepository = p1.get(),
            onboardingStorageDataSource = p1.get(),
            featureFlagRepository = p1.get(),
            cachingDataSource = p1.get(),
            registrationScreenTriggerDataSource = p1.get()
        )
    }

}
