/*
 * Builds an InteractivesRepository for Koin by pulling its nine collaborators from the resolving
 * scope. These are a Handler, the caching, remote and storage data sources, the content store, the
 * account and current-profile sources, app info, and feature flags. Parameters passed at
 * resolution are ignored.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.filters.InteractivesCachingDataSource
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.filters.InteractivesStorageDataSource
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.networking.restapi.InteractivesDataSource
import app.assets.ContentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractivesRepositoryDefinition : (Scope, ParametersHolder) -> InteractivesRepository {
    /**
     * Each get resolves by type alone, so the scope must define every one of these nine types or
     * resolution throws. The argument order follows the constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InteractivesRepository =
        InteractivesRepository(
            scope.get<Handler>(),
            scope.get<InteractivesCachingDataSource>(),
            scope.get<InteractivesDataSource>(),
            scope.get<InteractivesStorageDataSource>(),
            scope.get<ContentStore>(),
            scope.get<AccountDataSource>(),
            scope.get<CurrentProfileIdInMemoryDataSource>(),
            scope.get<AppInfoRepository>(),
            scope.get<FeatureFlagRepository>()
        )
}
