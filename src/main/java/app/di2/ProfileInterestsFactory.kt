/*
 * Koin factory that builds a ProfileInterestsLocalDataSource with no dependencies.
 */
package app.di2

import com.jalromex.sleepstories.data.profiles.ProfileInterestsLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileInterestsFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ProfileInterestsLocalDataSource()
}
