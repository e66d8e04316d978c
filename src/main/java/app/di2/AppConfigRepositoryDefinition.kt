/*
 * Builds an AppConfigRepository by pulling each of its eleven collaborators out of the Koin scope,
 * so an instance can be handed to Koin wherever a definition of type Scope.(ParametersHolder) ->
 * AppConfigRepository is expected.
 */
package app.di2

import com.jalromex.sleepstories.data.version.AppConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppConfigRepositoryDefinition :
    (Scope, ParametersHolder) -> AppConfigRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppConfigRepository {
        // The parameters in p2 are ignored, so every argument is resolved by its declared type
        // alone.
        return AppConfigRepository(
            accountStateProvider = p1.get(),
            appConfigDataSource = p1.get(),
            cachingDataSource = p1.get(),
            appInfoRepository = p1.get(),
            remoteFeatureFlagProvider = p1.get(),
            appConfigStorageDataSource = p1.get(),
            currentProfileIdInMemoryDataSource = p1.get(),
            currentProfileIdSharedPrefsDataSource = p1.get(),
            subscriptionPopupRepository = p1.get(),
            registrationScreenConfigRepository = p1.get(),
            handler = p1.get()
        )
    }

}
