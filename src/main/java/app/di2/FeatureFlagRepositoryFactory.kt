/*
 * Combines a local and a backend feature flag provider, both resolved from the Koin scope, into a
 * FeatureFlagRepository.
 */
package app.di2

import com.jalromex.sleepstories.data.feature.BackendFeatureFlagProvider
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.feature.LocalFeatureFlagProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeatureFlagRepositoryFactory : Function2<Scope, ParametersHolder, FeatureFlagRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureFlagRepository {
        val localFeatureFlagProvider = scope.get<LocalFeatureFlagProvider>()
        val backendFeatureFlagProvider = scope.get<BackendFeatureFlagProvider>()
        // The local provider is passed first and the backend provider second, matching the
        // constructor's positional order.
        return FeatureFlagRepository(localFeatureFlagProvider, backendFeatureFlagProvider)
    }
}
