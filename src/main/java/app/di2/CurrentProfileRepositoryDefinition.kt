/*
 * Creates a CurrentProfileRepository from two current-profile-id data sources,
 * CurrentProfileIdInMemoryDataSource and CurrentProfileIdSharedPrefsDataSource, both resolved from
 * the given scope.
 */
package app.di2

import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdSharedPrefsDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CurrentProfileRepositoryDefinition : (Scope, ParametersHolder) -> CurrentProfileRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentProfileRepository {
        // The in-memory source is the first constructor argument and the SharedPrefs source is the
        // second.
        return CurrentProfileRepository(
            scope.get<CurrentProfileIdInMemoryDataSource>()
            , scope.get<CurrentProfileIdSharedPrefsDataSource>())
    }
}
