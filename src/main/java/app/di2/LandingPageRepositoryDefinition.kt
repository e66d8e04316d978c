/*
 * A Koin factory that creates a LandingPageRepository from InteractivesRepository and
 * ContentRepository, both resolved from the supplied scope.
 */
package app.di2

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.InteractivesRepository
import com.jalromex.sleepstories.data.filters.LandingPageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LandingPageRepositoryDefinition : (Scope, ParametersHolder) -> LandingPageRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LandingPageRepository {
        // Both dependencies are themselves repositories, so resolving this one triggers their
        // definitions first.
        return LandingPageRepository(
              scope.get<InteractivesRepository>()
            , scope.get<ContentRepository>())
    }
}
