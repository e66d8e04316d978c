/*
 * Builds a ProfilesRepository for the Koin container from the scope's ProfilesDataSource and
 * in-memory current-profile id source.
 */
package app.di2

import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesDataSource
import com.jalromex.sleepstories.data.profiles.ProfilesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfilesRepositoryDefinition : (Scope, ParametersHolder) -> ProfilesRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilesRepository {
        // The data source is the first argument and the current-profile id source is the second,
        // matching the constructor's positional order.
        return ProfilesRepository(
              scope.get<ProfilesDataSource>()
            , scope.get<CurrentProfileIdInMemoryDataSource>())
    }
}
