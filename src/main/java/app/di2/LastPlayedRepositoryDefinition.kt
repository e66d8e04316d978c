/*
 * Creates a LastPlayedRepository from four data sources resolved out of the Koin scope by type,
 * two tied to profiles and two to last-played data.
 */
package app.di2

import com.jalromex.sleepstories.data.LastPlayedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LastPlayedRepositoryDefinition :
    (Scope, ParametersHolder) -> LastPlayedRepository {
    override fun invoke(p1: Scope, p2: ParametersHolder): LastPlayedRepository {
        return LastPlayedRepository(
            currentProfileDataSource = p1.get(),
            profilesDataSource = p1.get(),
            lastPlayedDataSource = p1.get(),
            lastPlayedProfileDataSource = p1.get()
        )
    }

}
