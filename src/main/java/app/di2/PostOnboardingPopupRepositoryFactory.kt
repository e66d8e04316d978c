/*
 * Builds a PostOnboardingPopupRepository on the ContentDataSource resolved from the Koin scope.
 */
package app.di2

import com.jalromex.sleepstories.data.postonboarding.PostOnboardingPopupRepository
import com.jalromex.sleepstories.networking.restapi.ContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PostOnboardingPopupRepositoryFactory: Function2<Scope, ParametersHolder, PostOnboardingPopupRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostOnboardingPopupRepository {
        // ContentDataSource is resolved by type here, as in the content static and registration
        // factories, so all three receive whatever definition the scope holds.
        val remoteDataSource = scope.get<ContentDataSource>()
        return PostOnboardingPopupRepository(remoteDataSource)
    }
}
