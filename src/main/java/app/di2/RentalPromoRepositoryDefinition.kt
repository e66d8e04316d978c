/*
 * A Koin factory that builds a RentalPromoRepository whose single dependency, ContentRepository,
 * is resolved from the scope.
 */
package app.di2

import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.filters.RentalPromoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RentalPromoRepositoryDefinition : (Scope, ParametersHolder) -> RentalPromoRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalPromoRepository {
        // Each invoke call constructs a new RentalPromoRepository around the resolved
        // ContentRepository.
        return RentalPromoRepository(
            scope.get<ContentRepository>())
    }
}
