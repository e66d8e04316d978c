/*
 * Gives the Koin container a factory that assembles an AllProfilesCachingRepository from seven
 * dependencies, each taken from the scope passed to invoke. Each call builds a new repository.
 * Koin's get throws if any of the seven types has no definition, so all of them must be declared
 * before this factory runs.
 */
package app.di2

import android.os.Handler
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.account.AvatarRepository
import com.jalromex.sleepstories.data.profiles.AllProfileIdsDataSource
import com.jalromex.sleepstories.data.profiles.AllProfilesCacheDataSource
import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository
import com.jalromex.sleepstories.data.profiles.AllProfilesStorageDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AllProfilesCachingRepositoryDefinition : (Scope, ParametersHolder) -> AllProfilesCachingRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AllProfilesCachingRepository {
        // The lookups run left to right in the constructor's positional order. Because every type
        // is distinct, reordering them fails to compile rather than silently swapping values.
        return AllProfilesCachingRepository(
              scope.get<AllProfilesStorageDataSource>()
            , scope.get<AllProfilesCacheDataSource>()
            , scope.get<ProfilesRepository>()
            , scope.get<AccountDataSource>()
            , scope.get<AllProfileIdsDataSource>()
            , scope.get<AvatarRepository>()
            , scope.get<Handler>())
    }
}
