/*
 * Assembles a ProfilesCachingRepository from profile storage and cache sources,
 * ProfilesRepository, the account source, the in-memory current-profile id and an Android Handler.
 * All are resolved from the scope on each invoke.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesCacheDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import com.jalromex.sleepstories.data.profiles.ProfilesStorageDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfilesCachingRepositoryDefinition : (Scope, ParametersHolder) -> ProfilesCachingRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilesCachingRepository {
        // ProfilesRepository can come from ProfilesRepositoryDefinition, which also asks for
        // CurrentProfileIdInMemoryDataSource. That id source is therefore requested here both
        // directly and through that repository.
        return ProfilesCachingRepository(
              scope.get<ProfilesStorageDataSource>()
            , scope.get<ProfilesCacheDataSource>()
            , scope.get<ProfilesRepository>()
            , scope.get<AccountDataSource>()
            , scope.get<CurrentProfileIdInMemoryDataSource>()
            , scope.get<Handler>())
    }
}
