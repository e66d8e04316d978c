/*
 * Builds a ProfileIconsCachingRepository for Koin from five dependencies resolved from the scope.
 * These are the icon storage and cache sources, the profiles repository, the account source and a
 * Handler. Parameters are ignored.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.filters.ProfileIconsCacheDataSource
import com.jalromex.sleepstories.data.filters.ProfileIconsCachingRepository
import com.jalromex.sleepstories.data.filters.ProfileIconsStorageDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileIconsCachingRepositoryDefinition : (Scope, ParametersHolder) -> ProfileIconsCachingRepository {
    /**
     * The order is storage, cache, repository, account, then handler, and it must track the
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileIconsCachingRepository =
        ProfileIconsCachingRepository(
            scope.get<ProfileIconsStorageDataSource>(),
            scope.get<ProfileIconsCacheDataSource>(),
            scope.get<ProfilesRepository>(),
            scope.get<AccountDataSource>(),
            scope.get<Handler>()
        )
}
