/*
 * A Koin factory that wraps the scope's ProfileInterestsDataSource in a new
 * ProfileInterestsRepository each time invoke is called.
 */
package app.di2

import com.jalromex.sleepstories.data.profiles.ProfileInterestsDataSource
import com.jalromex.sleepstories.data.profiles.ProfileInterestsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileInterestsRepositoryDefinition : (Scope, ParametersHolder) -> ProfileInterestsRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileInterestsRepository {
        // Resolution throws if ProfileInterestsDataSource has no Koin definition.
        return ProfileInterestsRepository(
            scope.get<ProfileInterestsDataSource>())
    }
}
